package com.valnedor.sg.channel8news.texttospeech.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.ClickListener;

public final class TTSButtons extends RelativeLayout {
   public ClickListener onClickListener;

   public TTSButtons(Context context) {
      super(context);
   }

   public TTSButtons(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public TTSButtons(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public final ClickListener getOnClickListener() {
      return this.onClickListener;
   }

   public final void setOnClickListener(ClickListener listener) {
      this.onClickListener = listener;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      if (event != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
         // Time runs from the gesture's down to this up event. A down at 1000 ms
         // and this event at 1060 ms give 60, which counts as a click.
         long timeDiff = event.getEventTime() - event.getDownTime();
         // A touch shorter than 100 ms is treated as a click.
         if (timeDiff < 100L) {
            ClickListener listener = this.onClickListener;
            if (listener != null) {
               listener.onClick();
            }
         }
      }

      // Runs after the listener, so the layout's default touch handling still applies; the gesture
      // is also kept while a listener is set, so its up event arrives here.
      return super.onTouchEvent(event) || this.onClickListener != null;
   }
}
