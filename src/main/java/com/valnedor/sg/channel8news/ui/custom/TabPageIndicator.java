/*
 * Rebuilds one text tab for each adapter page whenever the pager is set or the data changes, and
 * keeps the selected index across rebuilds. Selecting a page, by tap or swipe, goes through the
 * pager's callback into setCurrentItem. That method restyles every tab and scrolls the chosen one
 * to the centre. Every pager callback is passed on to the optional listener.
 */
package com.valnedor.sg.channel8news.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs over a ViewPager, one a page with the adapter's page title. A click on a tab shows
 * its page; the current page's tab is drawn selected and scrolled into view.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {
	private final LinearLayout tabLayout;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int selectedIndex;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		// The inner row wraps its content, so it can grow wider than this view and scroll.
		addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setViewPager(ViewPager view) {
		if (viewPager != null) viewPager.removeOnPageChangeListener(this);
		viewPager = view;
		if (viewPager != null) viewPager.addOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		selectedIndex = item;
		// A pager must already be set here, because the call goes straight to it.
		viewPager.setCurrentItem(item);
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			View tab = tabLayout.getChildAt(i);
			tab.setSelected(i == item);
			// The selected and unselected colours are fixed in code and applied on each selection.
			tab.setBackgroundColor(i == item ? 0xFF1F5FA8 : 0xFFE6E6E6);
			((TextView) tab).setTextColor(i == item ? 0xFFFFFFFF : 0xFF333333);
			// Posted so the scroll runs after layout has given the tab its position. A tab at 500
			// px, 100 px wide, in a 400 px view scrolls to 350, which centres it.
			if (i == item) post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
		}
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void notifyDataSetChanged() {
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		// Each tab gets 12 dp of side padding and half that above and below.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			CharSequence title = adapter.getPageTitle(i);
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, padding / 2, padding, padding / 2);
			// A tap only moves the pager; the highlight follows through onPageSelected.
			tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
			tabLayout.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		// The old selection is kept but clamped to the last tab: index 5 with three pages selects
		// tab 2. With no pages, nothing is selected.
		if (count > 0) setCurrentItem(Math.min(selectedIndex, count - 1));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentItem(position);
		if (listener != null) listener.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) listener.onPageScrollStateChanged(state);
	}
}
