/*
 * Serves as a template for screens: onCreate inflates the subclass's layout, then runs initViews
 * and initData in that order, so initData can rely on views found in initViews.
 */
package d;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import unnamed.BaseCloseListener;
import unnamed.CommonViewIds;

public abstract class NemoBaseActivity extends Activity
{
	protected abstract int getLayoutId();
	protected abstract void initData();
	protected Button backButton;
	protected ProgressBar progressBar;
	protected View loadingView;
	
	/**
	 * The back button and loading view are optional; progressBar is searched only inside
	 * loadingView and stays null without it.
	 */
	protected void initViews() {
		backButton = (Button)findViewById(CommonViewIds.backButton);
		if(backButton != null) {
			backButton.setOnClickListener(new BaseCloseListener(this));
		}
		loadingView = findViewById(CommonViewIds.loadingView);
		if(loadingView != null) {
			progressBar = (ProgressBar)loadingView.findViewById(CommonViewIds.loadingProgress);
		}
	}
	
	/**
	 * Does nothing when the layout has no loading view.
	 */
	public final void hideLoading() {
		if(loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		initViews();
		initData();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
