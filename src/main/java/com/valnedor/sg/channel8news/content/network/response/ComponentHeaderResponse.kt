/*
 * Models a page component header read from a network JSON response, with Gson mapping JSON keys
 * such as "data" and "image_url" onto these properties. Applying a font variant walks the tree
 * from the top down: the response copies itself with an adjusted title and maps each header entry,
 * which adjusts its own title, description and term reference name. Images, colours, ids and other
 * fields pass through unchanged, and a null list or null nested object stays null.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class ComponentHeaderResponse(
        val id: String,
        val uuid: String?,
        val type: String?,
        val title: String?,

        @SerializedName("data")
        val headerDataList: List<HeaderData>?
) : FontVariable<ComponentHeaderResponse> {

    /**
     * Returns a new instance built with copy and leaves this one unchanged; the header list keeps
     * its order and size, and only each element is transformed.
     */
    override fun applyFontVariant(fontVariant: FontVariant): ComponentHeaderResponse {
        return copy(
            title = title.applyFontVariant(fontVariant),
            headerDataList = headerDataList?.map { headerData ->
                headerData.applyFontVariant(fontVariant)
            }
        )
    }

    data class HeaderData(
            val title: String?,
            val englishTitle: String?,
            val description: String?,
            @SerializedName("image_url")
            val imageUrl: ImageUrl?,
            val sectionHeader: String?,
            val textPosition: String?,
            val backgroundColor: String?,
            val termReference: TermReference?
    ) : FontVariable<HeaderData> {

        /**
         * englishTitle and sectionHeader are not passed through applyFontVariant, so they are
         * copied as is whatever the font variant.
         */
        override fun applyFontVariant(fontVariant: FontVariant): HeaderData {
            return copy(
                title = title.applyFontVariant(fontVariant),
                description = description.applyFontVariant(fontVariant),
                termReference = termReference?.applyFontVariant(fontVariant)
            )
        }

        data class ImageUrl(
                val id: String,
                @SerializedName("image_resolution_path")
                val imageResolutionPath: ImageResolutionPath?
        ) {
            /**
             * Each key names an aspect ratio such as 16x9, and any key absent from the JSON
             * deserializes to null.
             */
            data class ImageResolutionPath(
                    @SerializedName("16x9")
                    val image16x9: String?,

                    @SerializedName("4x3")
                    val image4x3: String?,

                    @SerializedName("2x3")
                    val image2x3: String?,

                    @SerializedName("1x1")
                    val image1x1: String?,

                    val original: String?
            )
        }

        data class TermReference(
                val id: String?,
                val uuid: String?,
                val bundle: String?,
                val name: String?
        ) : FontVariable<TermReference> {

            /**
             * Only name is adjusted; id, uuid and bundle carry over through copy.
             */
            override fun applyFontVariant(fontVariant: FontVariant): TermReference {
                return copy(
                    name = name.applyFontVariant(fontVariant)
                )
            }
        }
    }
}
