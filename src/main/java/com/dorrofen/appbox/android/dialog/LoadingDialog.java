/*
 * Loading dialog that shows a message beside an image that rotates while the dialog is visible.
 * The constructor inflates the layout and prepares the animation. onStart starts the rotation and
 * onStop clears it, so each show restarts it. The show overloads set the message first and then
 * show the dialog.
 */
package com.dorrofen.appbox.android.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrofen.appbox.android.R;

/***
 * loading动画
 * 
 */
public class LoadingDialog extends BaseLoadingDialog {
	private ImageView mRingImageView = null;

	private TextView mMessageTextView = null;

	private Animation mRotateAnimation = null;

	public LoadingDialog(Context context, String message) {
		// Chains to the other constructor first, so the text view exists before setMessage uses
		// it.
		this(context);
		setMessage(message);
	}

	public LoadingDialog(Context context) {
		super(context);

		setContentView(R.layout.dialog_common_loading);
		mRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.common_rotate_360);
		// Each run of the animation lasts 1000 ms, and the linear interpolator keeps its speed
		// even rather than easing at the ends.
		mRotateAnimation.setDuration(1000);
		mRotateAnimation.setInterpolator(new LinearInterpolator());

		mRingImageView = findViewById(R.id.dialog_common_loading_iv);//该imageView可设置任一自定义dialog内显示的图片。
		mMessageTextView = findViewById(R.id.dialog_common_loading_tv);//该textView可设置任一自定义dialog内显示的文字。

	}

	/**
	 * 设置dialog显示的消息文本
	 * 
	 */
	public void setMessage(CharSequence message) {
		mMessageTextView.setText(message);
	}

	public void setMessage(int res) {
		mMessageTextView.setText(res);
	}

	/**
	 * 显示dialog
	 * 
	 */
	public void show() {
		super.show();
	}

	public void show(String message) {
		setMessage(message);
		this.show();
	}

	public void show(int res) {
		setMessage(res);
		this.show();
	}

	@Override
	protected void onStart() {
		super.onStart();
		mRingImageView.startAnimation(mRotateAnimation);
	}

	@Override
	protected void onStop() {
		mRingImageView.clearAnimation();
		super.onStop();
	}
}
