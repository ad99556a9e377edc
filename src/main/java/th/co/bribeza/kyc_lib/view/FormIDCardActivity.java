/*
 * A manual identity-card form screen with fields for the card number, day, month and year. Text
 * watchers built with this activity are attached to the four fields, and updateConfirmButton reads
 * the four public validity flags together with the three date fields. It enables the confirm
 * button only when every flag holds and the typed date parses strictly to a moment before now.
 * Every exit path shown (closing, back press, and return from any launched activity) sets result
 * -1 with the starting intent and finishes.
 */
package th.co.bribeza.kyc_lib.view;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import kyc.sdk.internal.core.EventTracker;
import kyc.sdk.internal.core.listeners.BackClickListener;
import kyc.sdk.internal.core.listeners.ConfirmClickListener;
import kyc.sdk.internal.core.listeners.DateTextWatcher;
import kyc.sdk.internal.core.listeners.DisabledConfirmClickListener;
import kyc.sdk.internal.core.listeners.IdCardNoTextWatcher;
import kyc.sdk.internal.core.listeners.MonthTextWatcher;
import kyc.sdk.internal.core.listeners.ProgressBackgroundClickListener;
import kyc.sdk.internal.core.listeners.YearTextWatcher;
import th.co.braravia.android.GOMOThailand.R;
import th.co.bribeza.kyc_lib.base.KycBaseActivity;

public final class FormIDCardActivity extends KycBaseActivity implements DatePickerDialog.OnDateSetListener {

	public final int requestCode = 886;
	public boolean idCardValid;
	public boolean dateValid;
	public boolean monthValid;
	public boolean yearValid;
	/**
	 * Holds the date as day/month/year text. It is written both by updateConfirmButton and by
	 * onDateSet.
	 */
	public String dateText = "";
	/**
	 * Filled from the "randomVideo" intent extra in onCreate, defaulting to 0.
	 */
	public int randomVideo;

	public static final int defaultValue = 0;

	public HashMap viewCache = null;

	/**
	 * Caches findViewById results by id, creating the map on first use. A missing view is stored
	 * as null, so later calls for that id miss the cache and search again.
	 */
	public View getViewById(int i) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		View view = (View) viewCache.get(i);
		if (view == null) {
			view = findViewById(i);
			viewCache.put(i, view);
		}
		return view;
	}

	// Enables the confirm button only when every field is valid and the entered date lies in the past.
	public static final void updateConfirmButton(FormIDCardActivity activity) {
		// If any flag is false, control skips to the disabled branch at the end.
		if (activity.idCardValid && activity.dateValid && activity.monthValid && activity.yearValid) {
			AppCompatEditText dateEditText = (AppCompatEditText) activity.getViewById(R.id.dateEditText);
			String day = String.valueOf(dateEditText.getText());
			AppCompatEditText monthEditText = (AppCompatEditText) activity.getViewById(R.id.monthEditText);
			String month = String.valueOf(monthEditText.getText());
			AppCompatEditText yearEditText = (AppCompatEditText) activity.getViewById(R.id.yearEditText);
			// For example, fields "05", "03" and "1990" give "05/03/1990".
			activity.dateText = day + "/" + month + "/" + yearEditText.getText();
			SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
			// Non-lenient parsing makes "31/02/1990" throw instead of rolling over into March.
			format.setLenient(false);
			boolean isPastDate = false;
			try {
				Date date = format.parse(activity.dateText);
				// The parsed date is midnight of that day, so today's date already counts as past.
				isPastDate = new Date().after(date);
			} catch (Exception e) {
				// an unparsable date keeps the button disabled
			}
			if (isPastDate) {
				View view = (LinearLayout) activity.getViewById(R.id.confirm_LinearLayout);
				if (view.equals((LinearLayout) activity.getViewById(R.id.confirm_LinearLayout))) {
					view.setEnabled(true);
					((AppCompatTextView) activity.getViewById(R.id.confirm_TextView))
							.setTextColor(ContextCompat.getColor(activity, R.color.kyc_white));
					view.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_pink_gradient));
					view.setOnClickListener(new ConfirmClickListener(activity));
				}
				// Returning here keeps the disabled branch below from undoing the enabled state.
				return;
			}
		}
		// Reached when a flag is false, the date fails to parse, or the date is not before now.
		View view = (LinearLayout) activity.getViewById(R.id.confirm_LinearLayout);
		if (view.equals((LinearLayout) activity.getViewById(R.id.confirm_LinearLayout))) {
			view.setEnabled(false);
			((AppCompatTextView) activity.getViewById(R.id.confirm_TextView))
					.setTextColor(ContextCompat.getColor(activity, R.color.kyc_white));
			view.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_bg_gray_circle));
			// Replacing the listener stops clicks from reaching ConfirmClickListener while the
			// button is disabled.
			view.setOnClickListener(DisabledConfirmClickListener.INSTANCE);
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_form_idcard);


		// Records that the manual verification screen was opened.
		new EventTracker().track(this, "VERIFY_MANUAL", "OPEN_VERIFY_MANUAL");

		if (getSupportActionBar() != null) {
			ActionBar actionBar = getSupportActionBar();
			actionBar.hide();
		}

		randomVideo = getIntent().getIntExtra("randomVideo", 0);

		// Setting -1 (RESULT_OK) with the starting intent early means any later finish reports
		// that result to the caller.
		setResult(-1, getIntent());

		TextView textView = (TextView) getViewById(R.id.titleToolbar);
		textView.setText(getString(R.string.kyc_text_title_kyc));

		AppCompatEditText appCompatEditText2 = (AppCompatEditText) getViewById(R.id.idCardNoEditText);
		// 5 is EditorInfo.IME_ACTION_NEXT, so the keyboard moves focus onward. The year field is
		// left at its default.
		appCompatEditText2.setImeOptions(5);
		AppCompatEditText appCompatEditText3 = (AppCompatEditText) getViewById(R.id.dateEditText);
		appCompatEditText3.setImeOptions(5);
		AppCompatEditText appCompatEditText4 = (AppCompatEditText) getViewById(R.id.monthEditText);
		appCompatEditText4.setImeOptions(5);
		RelativeLayout relativeLayout = (RelativeLayout) getViewById(R.id.progressBackground);
		// Guards against a layout that lacks the progress background.
		if (relativeLayout != null) {
			relativeLayout.setOnClickListener(ProgressBackgroundClickListener.INSTANCE);
		}
		((LinearLayoutCompat) getViewById(R.id.kyc_back)).setOnClickListener(new BackClickListener(this));
		((AppCompatEditText) getViewById(R.id.idCardNoEditText)).addTextChangedListener(new IdCardNoTextWatcher(this));
		((AppCompatEditText) getViewById(R.id.dateEditText)).addTextChangedListener(new DateTextWatcher(this));
		((AppCompatEditText) getViewById(R.id.monthEditText)).addTextChangedListener(new MonthTextWatcher(this));
		((AppCompatEditText) getViewById(R.id.yearEditText)).addTextChangedListener(new YearTextWatcher(this));
	}

	@Override
	public void onActivityResult(int i, int i2, Intent intent) {
		super.onActivityResult(i, i2, intent);
		// Any result, whatever its request code, finishes this screen with the same OK result.
		setResult(-1, getIntent());
		finish();
	}

	@Override
	public void onBackPressed() {
		// A back press records the close event and finishes before KycFlow.onExit runs.
		closeVerifyManual();
		KycFlow.onExit();
	}

	public final void closeVerifyManual() {
		new EventTracker().track(this, "VERIFY_MANUAL", "BUTTON_CLOSE_VERIFY_MANUAL");
		setResult(-1, getIntent());
		finish();
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}

	@Override
	public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
		// DatePicker months are zero-based, hence the +1. Year 1990, month 2 and day 5 give
		// "05/03/1990". Only dateText changes; the fields and the confirm button are not touched.
		String format = String.format("%02d", Integer.valueOf(i3));
		String format2 = String.format("%02d", Integer.valueOf(i2 + 1));
		dateText = format + '/' + format2 + '/' + i;
	}
}
