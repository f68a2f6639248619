/*
 * Turns one block into landing rows and can rebuild itself with a font variant applied. The block
 * is handed to the base list component as a one-element list. toLandingItems always puts a header
 * row first. In grid mode it then adds one object row wrapping every item row; otherwise it adds
 * the item rows directly.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.CIAHeaderItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.CIAHorizontalDataItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.CIAObjectDataItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.CIAVerticalDataItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.utils.applyFontVariant

class CIADataObjectComponent(
    uuid: String,
    label: String?,
    labelDisplay: Boolean,
    private val cIADataObj: CIAData,
    networkCode: String?,
    adUnit1: String?,
    adUnit2: String?,
    textSize: TextSize
) : BaseListComponent<CIAData>(
    uuid, label, labelDisplay, listOf(cIADataObj),
    networkCode, adUnit1, adUnit2, textSize
) {
    override fun toLandingItems(landingItemAttribute: LandingItemAttribute, textSize: TextSize): List<LandingItem> {

        // "grid" items use the child attribute; others keep the parent's
        val cIAVerticalDataItem = cIADataObj.itemList.map {

            // viewMode must equal "grid" exactly. Any other value, including other casing, takes
            // the vertical path.
            if (cIADataObj.viewMode == "grid") {
                CIAHorizontalDataItem(it,
                    landingItemAttribute.childLandingItemAttribute ?: LandingItemAttribute(),
                    textSize
                )
            } else {
                CIAVerticalDataItem(it,landingItemAttribute, textSize)
            }
        }

        // Built in both modes but added to the result only in grid mode.
        val cIAObjectDataItem =
            CIAObjectDataItem(cIADataObj,cIAVerticalDataItem, uuid, landingItemAttribute, textSize)

        val listLanding = mutableListOf<LandingItem>()
        // Added even when the label is null (as empty text) or itemList is empty. The flag is true
        // only in grid mode.
        listLanding.add(CIAHeaderItem(label ?: "", cIADataObj.viewMode == "grid", landingItemAttribute, textSize))

        if (cIADataObj.viewMode == "grid"){
            listLanding.add(cIAObjectDataItem)
        }else{
            listLanding.addAll(cIAVerticalDataItem)
        }
        return listLanding


    }

    override fun applyFontVariant(fontVariant: FontVariant): Component {
        // Builds a new component: only the label and block get the variant, and the other fields
        // carry over.
        return CIADataObjectComponent(
            uuid,
            label.applyFontVariant(fontVariant),
            labelDisplay,
            this.cIADataObj.applyFontVariant(fontVariant),
            networkCode,
            adUnit1,
            adUnit2,
            textSize
        )
    }


}
