/*
 * Drags cardImage5, slot 4 of the Settings_CardRanking screen, sideways with the finger. A press
 * stores raw X in dragStart, raw Y in pendingIndex and 4 in selectedIndex; a release stores raw X
 * in dragEnd and raw Y in cardSizeDp, then calls onCardGesture. All slot listeners share these
 * owner fields.
 */
package com.midevel.allcardgames;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class RankingSlot4DragListener implements View.OnTouchListener
{
final Settings_CardRanking owner;

    RankingSlot4DragListener(Settings_CardRanking owner){ //constructor
    this.owner=owner;
    }


    @Override
    public boolean onTouch(View view, MotionEvent event)  {
        // Keeps cardScroll from intercepting, so move and up events keep arriving here.
        owner.cardScroll.requestDisallowInterceptTouchEvent(true);
        owner.layoutParams=(RelativeLayout.LayoutParams)owner.cardImage5.getLayoutParams();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.dragStart=(int)event.getRawX();
                owner.pendingIndex=(int)event.getRawY();
                owner.selectedIndex=4;
                break;
            case MotionEvent.ACTION_MOVE:
                int x_coord = (int)event.getRawX();
                // Clamps to screenWidth: with width 1080, a finger at X 1200 gives leftMargin
                // 1080.
                if (x_coord>owner.screenWidth)x_coord=owner.screenWidth;
                owner.layoutParams.leftMargin=x_coord;
                owner.layoutParams.bottomMargin=owner.cardWidthDp;
                owner.cardImage5.setLayoutParams(owner.layoutParams);
                break;
             case MotionEvent.ACTION_UP:
                owner.dragEnd=(int)event.getRawX();
                owner.cardSizeDp=(int)event.getRawY();
                owner.onCardGesture();
            default:
                break;
        }
        return true;
    }

}
