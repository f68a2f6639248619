/*
 * Network configuration built from the given JSON with the fixed name rewarded.
 */
package p.haeg.levelplay

import org.json.JSONObject

class RewardedAdapter(config: JSONObject) : NetworkConfig(config, "rewarded")
