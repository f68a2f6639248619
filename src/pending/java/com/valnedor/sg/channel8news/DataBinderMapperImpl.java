/*
 * Maps layout resource ids to binding objects for six list-item layouts. A static table turns each
 * R.layout id into a local code from 1 to 6; getDataBinder switches on that code, checks that the
 * root view's tag names the expected layout, then builds the matching binding class from the view.
 * collectDependencies returns one further mapper from the androidx base adapters library. Layout
 * ids missing from the table give null rather than an error, while a matched layout with a wrong
 * or missing tag throws.
 */
package com.valnedor.sg.channel8news;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import xh.c3_2;
import xh.f2_2;
import xh.h5_2;
import xh.r2_2;
import xh.u3_2;
import xh.x3_2;

import z4.c_2;
import z4.k_2;

public class DataBinderMapperImpl extends c_2 {

    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
     * treats 0 as no match.
     */
    private static final int LAYOUT_ITEMARTICLENEWCIAVIDEO = 1;

    private static final int LAYOUT_ITEMARTICLESYNOPSISCIAVIDEO = 2;

    private static final int LAYOUT_ITEMCALISTING = 3;

    private static final int LAYOUT_ITEMMEWATCHVIDEO = 4;

    private static final int LAYOUT_ITEMPODCAST = 5;

    private static final int LAYOUT_ITEMSYSNOPSISLISTING = 6;

    /**
     * Sized for the six entries put in the static block; keys are R.layout ids and values are the
     * local codes above.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_new_cia_video, LAYOUT_ITEMARTICLENEWCIAVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_synopsis_cia_video, LAYOUT_ITEMARTICLESYNOPSISCIAVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ca_listing, LAYOUT_ITEMCALISTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me_watch_video, LAYOUT_ITEMMEWATCHVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_podcast, LAYOUT_ITEMPODCAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sysnopsis_listing, LAYOUT_ITEMSYSNOPSISLISTING);
    }

    @Override
    public final List<c_2> collectDependencies() {
        // Capacity 1 matches the single dependency added.
        ArrayList<c_2> result = new ArrayList<c_2>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final k_2 getDataBinder( int layoutId, View view) {
        // Example: R.layout.item_podcast looks up to 5, while any id not put in the static block
        // looks up to 0 and goes straight to the final null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is checked only after a layout matched, so an untagged view of an unknown
            // layout still yields null instead of this exception.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ITEMARTICLENEWCIAVIDEO: {
                    // Each case accepts only the exact string layout/<name>_0; any other tag,
                    // including one for a different layout, throws IllegalArgumentException
                    // quoting what was received.
                    if ("layout/item_article_new_cia_video_0".equals(tag)) {
                        // These first two layouts are built straight from the root view, without
                        // the indexed array the later cases read.
                        return new f2_2(view);
                    }
                    throw new IllegalArgumentException("The tag for item_article_new_cia_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMARTICLESYNOPSISCIAVIDEO: {
                    if ("layout/item_article_synopsis_cia_video_0".equals(tag)) {
                        return new r2_2(view);
                    }
                    throw new IllegalArgumentException("The tag for item_article_synopsis_cia_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCALISTING: {
                    if ("layout/item_ca_listing_0".equals(tag)) {
                        // The count passed to k_2.e is one more than the highest index read back
                        // from the result: 8 here, with index 7 the largest used.
                        Object[] bindings = k_2.e(view, 8, c3_2.s);
                        // Each slot is cast to a fixed widget type, so a slot holding a different
                        // kind of view fails with ClassCastException.
                        c3_2 binding = new c3_2(view, (ConstraintLayout) bindings[0], (ImageView) bindings[2],
                                (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[1]);
                        // Unlike the three later cases, this one sets the view's
                        // R.id_2.dataBinding tag to the binding itself and clears the tags of k
                        // and o instead of calling g.
                        binding.r = -1L;
                        binding.k.setTag(null);
                        binding.o.setTag(null);
                        view.setTag(R.id_2.dataBinding, binding);
                        // mark everything dirty before the first rebind
                        synchronized (binding) {
                            binding.r = 2L;
                        }
                        binding.f();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_ca_listing is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEWATCHVIDEO: {
                    if ("layout/item_me_watch_video_0".equals(tag)) {
                        // Five slots: index 0 is the ConstraintLayout root, whose tag is cleared,
                        // and indices 1 to 4 go to the constructor.
                        Object[] bindings = k_2.e(view, 5, u3_2.q);
                        u3_2 binding = new u3_2(view, (ShapeableImageView) bindings[1], (ImageView) bindings[2],
                                (TextView) bindings[4], (TextView) bindings[3]);
                        // Field p follows the same sequence as r above: -1 at setup, then 2 under
                        // the binding's lock just before f runs.
                        binding.p = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.g(view);
                        // The write is made while holding the binding's monitor, ordering it
                        // against any code that locks the same object.
                        synchronized (binding) {
                            binding.p = 2L;
                        }
                        binding.f();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_me_watch_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPODCAST: {
                    if ("layout/item_podcast_0".equals(tag)) {
                        // Three slots: 0 is the CardView root, 1 a ShapeableImageView and 2 a
                        // TextView, the last two passed to x3_2.
                        Object[] bindings = k_2.e(view, 3, x3_2.o);
                        x3_2 binding = new x3_2(view, (ShapeableImageView) bindings[1], (TextView) bindings[2]);
                        binding.n = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.g(view);
                        synchronized (binding) {
                            binding.n = 2L;
                        }
                        binding.f();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_podcast is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSYSNOPSISLISTING: {
                    if ("layout/item_sysnopsis_listing_0".equals(tag)) {
                        // Twelve slots, the highest read being 11 for the RecyclerView; slots 2,
                        // 4, 7 and 8 are not read here.
                        Object[] bindings = k_2.e(view, 12, h5_2.t);
                        h5_2 binding = new h5_2(view, (ConstraintLayout) bindings[1], (ImageView) bindings[3],
                                (RecyclerView) bindings[11], (TextView) bindings[10], (TextView) bindings[9],
                                (TextView) bindings[5], (TextView) bindings[6]);
                        // Field s goes through the same -1, then 2 under lock, sequence as the
                        // other cases.
                        binding.s = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.g(view);
                        synchronized (binding) {
                            binding.s = 2L;
                        }
                        binding.f();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_sysnopsis_listing is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0, because every code from 1 to 6 either returns a
        // binding or throws.
        return null;
    }
}
