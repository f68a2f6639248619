/*
 * Lays out two to more than five image URLs as a grid of six cards, with an overlay count of extra
 * images and a "view all" card when there are too many to show. Setting imageUrls picks which
 * cards to show and loads their images through ImageLoader; the two listener setters then read the
 * same imageUrls to decide which cards get click handlers. Callers must therefore set imageUrls
 * before either listener setter. The title is kept only in the inflated SectionSeparatorView.
 */
package com.valnedor.sg.channel8news.ui.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.navigation.ImageLoader
import logging.util.Logger

class CompactGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kept in the same order as imageViews, so the same index gives a card and its image. Both
     * lists are filled in init with six entries each.
     */
    private val cardViews = mutableListOf<CardView>()
    private val imageViews = mutableListOf<ImageView>()

    var imageUrls: List<String> = emptyList()
        set(value) {
            // An empty list binds nothing. Sizes of 1 fall to the else branch and only log.
            if (value.isNotEmpty()) {
                when {
                    value.size == 2 -> {
                        bindFirstRowImages(value)
                    }
                    value.size == 3 -> {
                        bindFirstRowImages(value)
                    }
                    value.size == 4 -> {
                        // Only three first-row cards exist, so a fourth image is not shown. The
                        // third card carries the "+n" overlay instead; for 4 URLs, n is 4 - 3 = 1.
                        bindFirstRowImages(value.take(3))
                        findViewById<FrameLayout>(ViewIds.firstRowAdditionalImageCountBackground).visibility = View.VISIBLE
                        findViewById<TextView>(ViewIds.firstRowAdditionalImageCountTextView).visibility = View.VISIBLE
                        findViewById<TextView>(ViewIds.firstRowAdditionalImageCountTextView).text = resources.getString(R.string.additional_image_count, value.size - 3)
                    }
                    value.size == 5 -> {
                        // With five images, the first row uses cards 0 and 1 and the second row
                        // uses cards 3 to 5. Card 2 stays hidden.
                        bindFirstRowImages(value.take(2))
                        bindSecondRowImages(value.subList(2, 5))
                    }
                    value.size > 5 -> {
                        bindFirstRowImages(value.take(2))
                        bindSecondRowImages(value.subList(2, 5))
                        findViewById<FrameLayout>(ViewIds.secondRowAdditionalImageCountBackground).visibility = View.VISIBLE
                        findViewById<TextView>(ViewIds.secondRowAdditionalImageCountTextView).visibility = View.VISIBLE
                        // For 8 URLs, images 0 to 4 are shown and the overlay on card 5 reads 8 -
                        // 5 = 3.
                        findViewById<TextView>(ViewIds.secondRowAdditionalImageCountTextView).text = resources.getString(R.string.additional_image_count, value.size - 5)
                    }
                    else -> {
                        Logger.e("Compact gallery view can't support ${value.size} item(s).")
                    }
                }
            }
            // The field is stored after binding, even for unsupported sizes, so the listener
            // setters always see the latest list.
            field = value
        }

    /**
     * The title has no backing field here; a null title in the separator reads back as an empty
     * string.
     */
    var galleryTitle: String
        get() = findViewById<SectionSeparatorView>(ViewIds.sectionSeparatorView).sectionTitle.orEmpty()
        set(value) {
            findViewById<SectionSeparatorView>(ViewIds.sectionSeparatorView).sectionTitle = value
        }

    private fun bindFirstRowImages(urls: List<String>) {
        // Only lists of 2 or 3 are bound; any other size is silently ignored. The index check
        // never excludes an item for these sizes.
        if (urls.size >= 2 && urls.size <= 3) {
            urls.forEachIndexed { index, url ->
                if (index <= 2) {
                    cardViews[index].visibility = View.VISIBLE
                    val view = imageViews[index]
                    ImageLoader.load(view, context, url)
                }
            }
        }
    }

    private fun bindSecondRowImages(urls: List<String>) {
        // Cards and images from index 3 onwards make up the second row.
        val secondRowCardViews = cardViews.subList(3, cardViews.size)
        // subList returns views of the six-entry lists, so both hold cards and images 3 to 5.
        val secondRowImageViews = imageViews.subList(3, imageViews.size)
        // Binding needs exactly three URLs, which both callers pass via subList(2, 5).
        if (urls.size == 3) {
            urls.forEachIndexed { index, url ->
                secondRowCardViews[index].visibility = View.VISIBLE
                val view = secondRowImageViews[index]
                ImageLoader.load(view, context, url)
            }
        }
    }

    /**
     * Set click listener for gallery items.
     * @param onCompactGalleryItemClickListener The click listener to be invoked when gallery item is clicked.
     */
    fun setOnCompactGalleryItemClickListener(onCompactGalleryItemClickListener: (Int) -> Unit) {
        when {
            // The listener receives the item's position in imageUrls, not the card number. Because
            // card 2 is skipped in the two-row layouts, card 3 reports item 2.
            imageUrls.size == 2 -> {
                findViewById<CardView>(ViewIds.imageView0Card).setOnClickListener {
                    onCompactGalleryItemClickListener(0)
                }
                findViewById<CardView>(ViewIds.imageView1Card).setOnClickListener {
                    onCompactGalleryItemClickListener(1)
                }
            }
            imageUrls.size == 3 -> {
                findViewById<CardView>(ViewIds.imageView0Card).setOnClickListener {
                    onCompactGalleryItemClickListener(0)
                }
                findViewById<CardView>(ViewIds.imageView1Card).setOnClickListener {
                    onCompactGalleryItemClickListener(1)
                }
                findViewById<CardView>(ViewIds.imageView2Card).setOnClickListener {
                    onCompactGalleryItemClickListener(2)
                }
            }
            // Only cards 0 and 1 get item clicks here; card 2 is given its "view all" handler by
            // setOnCompactGalleryViewAllClickListener.
            imageUrls.size == 4 -> {
                findViewById<CardView>(ViewIds.imageView0Card).setOnClickListener {
                    onCompactGalleryItemClickListener(0)
                }
                findViewById<CardView>(ViewIds.imageView1Card).setOnClickListener {
                    onCompactGalleryItemClickListener(1)
                }
            }
            imageUrls.size == 5 -> {
                findViewById<CardView>(ViewIds.imageView0Card).setOnClickListener {
                    onCompactGalleryItemClickListener(0)
                }
                findViewById<CardView>(ViewIds.imageView1Card).setOnClickListener {
                    onCompactGalleryItemClickListener(1)
                }
                findViewById<CardView>(ViewIds.imageView3Card).setOnClickListener {
                    onCompactGalleryItemClickListener(2)
                }
                findViewById<CardView>(ViewIds.imageView4Card).setOnClickListener {
                    onCompactGalleryItemClickListener(3)
                }
                findViewById<CardView>(ViewIds.imageView5Card).setOnClickListener {
                    onCompactGalleryItemClickListener(4)
                }
            }
            // Card 5 gets no item handler for more than five images; it carries the overlay and is
            // wired to "view all" instead.
            imageUrls.size > 5 -> {
                findViewById<CardView>(ViewIds.imageView0Card).setOnClickListener {
                    onCompactGalleryItemClickListener(0)
                }
                findViewById<CardView>(ViewIds.imageView1Card).setOnClickListener {
                    onCompactGalleryItemClickListener(1)
                }
                findViewById<CardView>(ViewIds.imageView3Card).setOnClickListener {
                    onCompactGalleryItemClickListener(2)
                }
                findViewById<CardView>(ViewIds.imageView4Card).setOnClickListener {
                    onCompactGalleryItemClickListener(3)
                }
            }
            else -> {
                Logger.e("Compact gallery view can't support ${imageUrls.size} item(s).")
            }
        }
    }

    /**
     * Set click listener for view all button.
     * @param onCompactGalleryViewAllClickListener The click listener to be invoked when view all gallery is clicked.
     */
    fun setOnCompactGalleryViewAllClickListener(onCompactGalleryViewAllClickListener: (Unit) -> Unit) {
        // Only sizes 4 and above 5 have a "view all" card. Any other size, including exactly 5,
        // only logs.
        when {
            imageUrls.size == 4 -> {
                findViewById<CardView>(ViewIds.imageView2Card).setOnClickListener {
                    onCompactGalleryViewAllClickListener(Unit)
                }
            }
            imageUrls.size > 5 -> {
                findViewById<CardView>(ViewIds.imageView5Card).setOnClickListener {
                    onCompactGalleryViewAllClickListener(Unit)
                }
            }
            else -> {
                Logger.e("Compact gallery view can't support ${imageUrls.size} item(s).")
            }
        }
    }

    init {
        // The layout must be inflated into this view before the lookups below, or findViewById
        // would return nothing. The lists are filled here, so imageUrls must not be bound before
        // init completes.
        LayoutInflater.from(context).inflate(R.layout.compact_gallery_view, this)
        cardViews.add(findViewById(ViewIds.imageView0Card))
        cardViews.add(findViewById(ViewIds.imageView1Card))
        cardViews.add(findViewById(ViewIds.imageView2Card))
        cardViews.add(findViewById(ViewIds.imageView3Card))
        cardViews.add(findViewById(ViewIds.imageView4Card))
        cardViews.add(findViewById(ViewIds.imageView5Card))
        imageViews.add(findViewById(ViewIds.imageView0))
        imageViews.add(findViewById(ViewIds.imageView1))
        imageViews.add(findViewById(ViewIds.imageView2))
        imageViews.add(findViewById(ViewIds.imageView3))
        imageViews.add(findViewById(ViewIds.imageView4))
        imageViews.add(findViewById(ViewIds.imageView5))
    }
}
