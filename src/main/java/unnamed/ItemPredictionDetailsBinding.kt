package unnamed

import android.widget.TextView

/** The one view of item_prediction_details that PredictionAdapter sets: the prediction text. */
class ItemPredictionDetailsBinding(@JvmField val tvPrediction: TextView)
