/*
 * Shows a hand-history screen: a full-screen image view draws saved counters (wins, losses and
 * each poker hand type) as centred text at fixed spots on a background picture. It covers them
 * with a lock image while the "historylocked" flag is set. Positions are given on a 1024x768
 * design and scaled to the real view size in onSizeChanged, which must run before drawing or touch
 * handling can use the rectangles. Touches end the screen through the skip area, or unlock the
 * history by taking 500000 from the stored balance and clearing the flag.
 */
package com.tormerex.carribanpoker.popup;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.tormerex.carribanpoker.BaseActivity;
import com.tormerex.carribanpoker.R;
import com.tormerex.carribanpoker.util.GameConstatnts;

public class HistoryScreen extends BaseActivity {

    CustomView view;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built before the preference file is opened, but it reads nothing until it is
        // drawn or touched, so this order is harmless.
        view = new CustomView(this);
        view.setImageResource(R.drawable.car_history_bg);
        prefs = getSharedPreferences("pref", 0);
        prefEditor = prefs.edit();

        setContentView(view);

        // The handler is bound to the main thread's looper, so the runnable redraws the view once,
        // 300 ms after creation.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.invalidate();
            }
        }, 300);

        // This is decoded while still inside onCreate, so it is set before the view's first draw
        // pass, which draws it whenever the lock flag is set.
        historylock = BitmapFactory.decodeResource(getResources(), R.drawable.car_history_bg_lock);

        // Logs one analytics event per screen opening, with the stored level and the balance
        // passed through getBalanceRange and turned into a string.
        Answers.getInstance().logCustom(new CustomEvent("History Screen").putCustomAttribute("Current level", prefs.getInt("CURRENLEVEL", 0))
                .putCustomAttribute("balance", "" + GameConstatnts.getBalanceRange(prefs.getLong("BALANCE", 0))));

    }


    private Bitmap historylock;

    /**
     * All layout rectangles stay null until onSizeChanged runs, so onDraw and onTouchEvent rely on
     * the framework sizing the view first.
     */
    private class CustomView extends ImageView {

        private int screenHeight;
        private int screenWidth;
        private RectF rectBtnSkip;
        private RectF rectTextWin;
        private RectF rectTextLoss;
        private RectF rectTextstflush;
        private RectF rectRoyalFlush;
        private RectF rectFourofaKind;
        private RectF rectFullhouse;
        private RectF rectTextflush;
        private RectF rectTextstraight;
        private RectF rectText3ofaKind;
        private RectF rectText2pair;
        private RectF rectTextallOther;
        private RectF rectUnLock;
        private RectF rectLock;
        private Paint strokePaint;
        private Paint textPaint;

        public CustomView(Context context) {
            super(context);

            // Both paints share this font and centre alignment, so x passed to drawText is the
            // horizontal middle of the target rectangle.
            Typeface customFont = Typeface.createFromAsset(getAssets(),
                    "BEBAS.ttf");
            int colorStart = Color.WHITE;
            int colorEnd = Color.WHITE;
            float textSize = getResources().getDimensionPixelSize(
                    R.dimen.textSize_credits_spins);

            textPaint = new Paint();
            textPaint.setTypeface(customFont);
            // textPaint is 4 px larger than strokePaint; its gradient runs from white to white, so
            // the text renders as plain white.
            textPaint.setTextSize(textSize + 4);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setShader(new LinearGradient(0, 0, 0, textSize,
                    colorStart, colorEnd, Shader.TileMode.MIRROR));

            strokePaint = new Paint();
            strokePaint.setTypeface(customFont);
            strokePaint.setTextSize(textSize);
            strokePaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // Each counter is read as a long with default 0 and turned into a string, so an unset
            // key shows "0".
            drawRectText(apppref.getLong("WINCOUNTtt",0) + "", canvas, rectTextWin);
            drawRectText(apppref.getLong("losscount",0) + "", canvas, rectTextLoss);
            drawRectText(apppref.getLong("royalflushcount",0) + "", canvas, rectRoyalFlush);
            drawRectText(apppref.getLong("straightflushcount",0) + "", canvas, rectTextstflush);
            drawRectText(apppref.getLong("fourofakindcount",0) + "", canvas, rectFourofaKind);
            drawRectText(apppref.getLong("fullhousecount",0) + "", canvas, rectFullhouse);
            drawRectText(apppref.getLong("flushcount",0) + "", canvas, rectTextflush);
            drawRectText(apppref.getLong("straightcount",0) + "", canvas, rectTextstraight);
            drawRectText(apppref.getLong("threeofakindcount",0) + "", canvas, rectText3ofaKind);
            drawRectText(apppref.getLong("twopaircount",0) + "", canvas, rectText2pair);

            // The lock bitmap is drawn last and stretched over rectLock, which spans the whole
            // view, so it sits on top of every counter.
            if (apppref.getBoolean("historylocked", true))
                canvas.drawBitmap(historylock, null, rectLock, new Paint());

        }

        /**
         * breakText counts how many characters fit in the rectangle's width, and start..end picks
         * that many from the middle. For example, 10 characters with 6 fitting draws characters 2
         * to 7. The text is centred horizontally and its baseline sits 5 px above the rectangle's
         * bottom.
         */
        private void drawRectText(String text, Canvas canvas, RectF r) {

            int w = (int) r.width();
            int count = textPaint.breakText(text, true, w, null);
            int start = (text.length() - count) / 2;
            int end = start + count;
            float baseline = r.bottom - 5;
            canvas.drawText(text, start, end, r.centerX(), baseline, textPaint);

        }

        /**
         * Uses the same middle-slice centring as drawRectText, but with strokePaint, which is
         * smaller and has no shader.
         */
        private void drawRectTextSmall(String text, Canvas canvas, RectF r) {

            int w = (int) r.width();
            int count = strokePaint.breakText(text, true, w, null);
            int start = (text.length() - count) / 2;
            int end = start + count;
            float baseline = r.bottom - 5;
            canvas.drawText(text, start, end, r.centerX(), baseline, strokePaint);

        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {

            screenHeight = h;
            screenWidth = w;

            // 1024 / 768

            float baseWidth = 1024f;
            float baseHeight = 768f;

            // In design units the skip area (x 400–630, y 522–597) and the unlock area (x 442–727,
            // y 335–485) do not overlap, so one tap hits at most one of them.
            rectBtnSkip = new RectF(400 / baseWidth * screenWidth, 522 / baseHeight * screenHeight, 630 / baseWidth * screenWidth, 597 / baseHeight * screenHeight);
            //text
            rectTextWin = new RectF(((380 / baseWidth) * screenWidth), (125 / baseHeight) * screenHeight, ((630 / baseWidth) * screenWidth), (165 / baseHeight) * screenHeight);
            rectTextLoss = new RectF((380 / baseWidth) * screenWidth, (168 / baseHeight) * screenHeight, (630 / baseWidth) * screenWidth, (208 / baseHeight) * screenHeight);
            rectRoyalFlush = new RectF((380 / baseWidth) * screenWidth, (206 / baseHeight) * screenHeight, (630 / baseWidth) * screenWidth, (246 / baseHeight) * screenHeight);
            rectTextstflush = new RectF((380 / baseWidth) * screenWidth, (246 / baseHeight) * screenHeight, (630 / baseWidth) * screenWidth, (286 / baseHeight) * screenHeight);
            rectFourofaKind = new RectF((380 / baseWidth) * screenWidth, (284 / baseHeight) * screenHeight, (630 / baseWidth) * screenWidth, (324 / baseHeight) * screenHeight);
            rectFullhouse = new RectF((380 / baseWidth) * screenWidth, (322 / baseHeight) * screenHeight, (630 / baseWidth) * screenWidth, (362 / baseHeight) * screenHeight);
            rectTextflush = new RectF((380 / baseWidth) * screenWidth, (357 / baseHeight) * screenHeight, (630 / baseWidth) * screenWidth, (397 / baseHeight) * screenHeight);
            rectTextstraight = new RectF((380 / baseWidth) * screenWidth, (390 / baseHeight) * screenHeight, (630 / baseWidth) * screenWidth, (430 / baseHeight) * screenHeight);
            rectText3ofaKind = new RectF((380 / baseWidth) * screenWidth, (428 / baseHeight) * screenHeight, (630 / baseWidth) * screenWidth, (468 / baseHeight) * screenHeight);
            rectText2pair = new RectF((380 / baseWidth) * screenWidth, (465 / baseHeight) * screenHeight, (630 / baseWidth) * screenWidth, (505 / baseHeight) * screenHeight);
            rectTextallOther = new RectF((380 / baseWidth) * screenWidth, (493 / baseHeight) * screenHeight, (630 / baseWidth) * screenWidth, (533 / baseHeight) * screenHeight);


            // Spans 0..1024 by 0..768 in design units, which maps to the full view size at any
            // resolution.
            rectLock = new RectF(((0 / baseWidth)) * screenWidth, (0 / baseHeight) * screenHeight, (1024 / baseWidth) * screenWidth, (768 / baseHeight) * screenHeight);
            rectUnLock = new RectF((442 / baseWidth) * screenWidth, (335 / baseHeight) * screenHeight, (727 / baseWidth) * screenWidth, (485 / baseHeight) * screenHeight);

            super.onSizeChanged(w, h, oldw, oldh);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            float x = event.getX();
            float y = event.getY();
            // Returning true for every event consumes the initial ACTION_DOWN, which is what lets
            // this view receive the later ACTION_UP that the switch acts on.
            switch (event.getAction()) {

                case MotionEvent.ACTION_UP:
                    // finish() does not return early, so the unlock test below still runs on the
                    // same tap.
                    if (rectBtnSkip.contains(x, y)) {
                        finish();
                    }
                    // The unlock area only reacts while the flag reads locked (default true), so
                    // once unlocked, taps there do nothing.
                    if (rectUnLock.contains(x, y) && apppref.getBoolean("historylocked", true)) {
                        // The price is fixed at 500000. For example, a balance of 750000 is stored
                        // as 250000 and the flag is set false, while 499999 only shows the warning
                        // toast.
                        if (apppref.getLong("BALANCE",0) >= 500000) {
                            long bal = apppref.getLong("BALANCE",0) - 500000;
                            prefEditor.putLong("BALANCE",bal);
                            prefEditor.putBoolean("historylocked",false);
                            // commit() writes the new balance and the cleared flag together and
                            // synchronously, before the redraw is requested.
                            prefEditor.commit();
                            Toast.makeText(HistoryScreen.this, "History Unlocked ", 2000).show();
                            // The redraw makes onDraw check the flag again, which decides whether
                            // the lock overlay is drawn.
                            invalidate();
                        } else
                            Toast.makeText(HistoryScreen.this, "Not Enough Balance", 2000).show();
                    }
                    break;
            }

            return true;
        }

    }
}
