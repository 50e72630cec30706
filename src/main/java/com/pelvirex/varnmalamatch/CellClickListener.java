/*
 * Forwards each board-button click to MatchActivity.handleClick, which finds the clicked cell by
 * comparing button references.
 */
package com.pelvirex.varnmalamatch;

import android.view.View;

public class CellClickListener implements View.OnClickListener {
	private MatchActivity activity;

	public CellClickListener(MatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View button) {
		activity.handleClick(button);
	}
}
