/*
 * Hides the board's layoff overlay when its view is tapped.
 */
package com.midevel.allcardgames;

import android.view.View;

/**
 * INVISIBLE hides the layoff overlay but keeps its layout space.
 */
class HideLayOffClickListener implements View.OnClickListener
{
	final GeneralGameBoardActivity activity;

	HideLayOffClickListener(GeneralGameBoardActivity activityIn)
	{
		super();
		activity = activityIn;
	}

	@Override
	public void onClick(View view)
	{
		// addToLayoffLayout is static, so this hides whichever overlay was last stored there, no
		// matter which board instance stored it.
		GeneralGameBoardActivity.addToLayoffLayout.setVisibility(View.INVISIBLE);
	}
}
