/*
 * Draws a section heading made of a title text view and a rectangle and circle decoration,
 * inflated from section_separator_view. The three-argument constructor, which every constructor
 * reaches, reads the title and two colors from the SectionSeparatorView styleable attributes. Both
 * colors default to textColorPrimary, and the public setters can change them later.
 */
package com.valnedor.sg.channel8news.ui.custom.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.StyleableAttrs
import com.valnedor.sg.channel8news.ViewIds

class SectionSeparatorView:ConstraintLayout{

    /**
     * The getter converts the TextView's text to a string, so it returns an empty string rather
     * than null after null is set.
     */
    var sectionTitle: String?
        set(value) {
            findViewById<TextView>(ViewIds.sectionSeparatorTitleTextView).text=value
        }
        get()=findViewById<TextView>(ViewIds.sectionSeparatorTitleTextView).text.toString()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        LayoutInflater.from(context)
            .inflate(R.layout.section_separator_view,this)


        // Index 0 holds the title, 1 the decorator color and 2 the text color. recycle must run
        // only after all three reads are done.
        val attributes=context.theme.obtainStyledAttributes(attrs, StyleableAttrs.SectionSeparatorView,0,0)
        sectionTitle=attributes.getString(0)
        setTitleTextColor(attributes.getColor(2, ContextCompat.getColor(context, R.color.textColorPrimary)))
        setTitleDecoratorColor(attributes.getColor(1, ContextCompat.getColor(context, R.color.textColorPrimary)))
        attributes.recycle()
    }
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    /**
     * The rectangle gets a flat background color, while the circle keeps its own background
     * drawable and is only tinted, so its shape stays.
     */
    fun setTitleDecoratorColor(@ColorInt  color:Int){
        findViewById<View>(ViewIds.rectangleShape).setBackgroundColor(color)
        ViewCompat.setBackgroundTintList(
            findViewById<View>(ViewIds.circleShape),
            ColorStateList.valueOf(color)
        )
    }


    fun setTitleTextColor(@ColorInt color:Int){
        findViewById<TextView>(ViewIds.sectionSeparatorTitleTextView).setTextColor(color)
    }




}
