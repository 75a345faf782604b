/*
 * Form for adding a patient, or editing one passed as the "family" intent extra, with name, phone,
 * sex, relation and either an ID card number or a birth date. initViews sets defaults and prefills
 * the form. validateForm checks the input and leaves the values it read in fields. setMaleStyle
 * and setFemaleStyle keep the sex options in step with isMaleSelected. Clicks, the ID card
 * checkbox, the relation dialog and the date dialog are handled by separate listener classes built
 * with this activity.
 */
package com.eldato.activity;

import android.app.DatePickerDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Family;
import com.eldato.util.StringUtils;
import com.eldato.view.ListDialogItemListener;
import com.eldato.view.LoadingDialog;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.NoTitle;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.Calendar;

@EActivity(R.layout.add_people_activity)
@NoTitle
public class AddPeopleActivity extends BaseActivity {
	@ViewById
	TextView titleView;
	@ViewById
	ImageButton backButton;

	@ViewById
	TextView maleText;
	@ViewById
	TextView femaleText;
	@ViewById
	LinearLayout maleOption;
	@ViewById
	LinearLayout femaleOption;
	@ViewById
	EditText nameInput;
	@ViewById
	EditText phoneInput;
	@ViewById
	TableRow idCardRow;
	@ViewById
	TextView birthdayText;
	@ViewById
	Button submitButton;
	@ViewById
	EditText idCardInput;
	@ViewById
	CheckBox idCardCheck;
	@ViewById
	TextView relationText;
	@ViewById
	Button relationButton;
	@ViewById
	ImageView maleIcon;
	@ViewById
	ImageView femaleIcon;

	@Bean
	DataHelper dataHelper;
	@Pref
	InfoFile_ infoPrefs;

	private Calendar calendar;
	/**
	 * isMaleSelected mirrors the sex shown, useIdCard picks between ID card and birthday input,
	 * and editMode is true when a family was passed in.
	 */
	boolean isMaleSelected;
	boolean useIdCard;
	boolean editMode;
	LoadingDialog loadingDialog;
	Handler handler = new AddPeopleResultHandler(this);

	String relationNames[];
	Family editingFamily;
	/**
	 * Refilled by validateForm from the inputs on each call, so they hold the last values checked.
	 */
	String name;
	String idCard;
	String phone;
	String birthday;
	String idCardError;

	private CompoundButton.OnCheckedChangeListener checkedListener = new AddPeopleCheckListener(this);
	private View.OnClickListener clickListener = new AddPeopleClickListener(this);
	ListDialogItemListener familyPickListener = new RelationPickListener(this);
	private DatePickerDialog.OnDateSetListener dateSetListener = new BirthDateSetListener(this);

	@AfterViews
	void initViews() {
		// Defaults for a new entry: male, ID card input, add mode.
		isMaleSelected = true;
		useIdCard = true;
		editMode = false;
		idCardCheck
				.setOnCheckedChangeListener(checkedListener);
		relationNames = getResources()
				.getStringArray(R.array.relationNames);
		// Without the user's own ID card on file, offer "self" as the first relation
		if (StringUtils.isEmpty(infoPrefs.infoIdCard()
				.get())) {
			// Builds a copy one entry longer with "本人" first, e.g. 4 relations become 5 with the
			// others shifted by one. The phone is then locked to the stored one and ID card input
			// is forced on.
			String[] temp = new String[relationNames.length + 1];
			temp[0] = "本人";
			for (int i = 0; i < relationNames.length; i++) {
				temp[i + 1] = relationNames[i];
			}
			relationNames = temp;

			phoneInput.setText(infoPrefs.infoPhone()
					.get());
			phoneInput
					.setEnabled(false);

			idCardCheck.setChecked(true);
			idCardCheck.setEnabled(false);
		}
		// The default relation is the first entry, which is "本人" when it was added above.
		relationText.setText(relationNames[0]);
		backButton.setOnClickListener(clickListener);
		relationText.setOnClickListener(clickListener);
		maleOption.setOnClickListener(clickListener);
		femaleOption.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		relationButton.setOnClickListener(clickListener);
		idCardRow.setOnClickListener(clickListener);

		editingFamily = (Family) getIntent().getSerializableExtra("family");
		if (editingFamily != null) {
			editMode = true;
			titleView.setText("修改就诊人");
			// The flag is first set to the opposite value because each style method only acts when
			// the flag differs from its sex; the method then sets it back.
			if (editingFamily.getFamilySex().equals("男")) {
				isMaleSelected = false;
				setMaleStyle();
			} else {
				isMaleSelected = true;
				setFemaleStyle();
			}
			nameInput.setText(editingFamily
					.getFamilyName());
			phoneInput.setText(editingFamily
					.getFamilyPhone());
			relationText.setText(editingFamily
					.getFamilyShip());

			// A null card number shows the stored birthday and turns ID card input off.
			if (editingFamily.getFamilyCard() == null) {
				useIdCard = false;
				idCardCheck.setChecked(false);
				birthdayText.setText(editingFamily
						.getFamilyBir());
			} else {
				useIdCard = true;
				idCardCheck.setChecked(true);
				idCardInput.setText(editingFamily
						.getFamilyCard());
			}
		} else {
			titleView.setText("添加就诊人");
		}
	}

	void showDatePicker() {
		calendar = Calendar.getInstance();

		// Starts from today unless a birthday is shown, which is parsed as year-month-day. For
		// "1990-5-12" the year is the first four characters, the month lies between index 5 and
		// the last dash (5), the day follows that dash (12), and the month is set as 4 because
		// Calendar months count from 0.
		String temp = birthdayText.getText().toString().trim();
		if (!temp.equals("")) {
			int year = Integer.valueOf(temp.substring(0, 4));

			int index = temp.lastIndexOf("-");
			int month = Integer.valueOf(temp.substring(5, index));

			int day = Integer.valueOf(temp.substring(index + 1, temp.length()));

			calendar.set(year, month - 1, day);
		}

		DatePickerDialog dialog = new DatePickerDialog(activity, dateSetListener,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}

	boolean validateForm() {
		// An edited entry with id 0 is refused before any input is read.
		if (editingFamily != null && editingFamily.getFamilyId() == 0) {
			showShortToast("本人信息不能修改");
			return false;
		}

		name = nameInput.getText().toString();
		idCard = idCardInput.getText().toString();
		phone = phoneInput.getText().toString();
		birthday = birthdayText.getText().toString();
		// idCardError is computed even when a birthday is used, but it is only checked when
		// useIdCard is set; any non-empty result counts as an error.
		idCardError = StringUtils.validateIdCard(idCard.toLowerCase());

		// Only the first failing check is shown. The name must use only characters in the range 一
		// to 龥 and be at least two long; a phone shorter than 11 characters fails, while longer
		// ones pass.
		if (StringUtils.isBlank(name)) {
			showShortToast("请输入姓名");
		} else if (StringUtils.isBlank(phone)) {
			showShortToast("请输入手机号码");
		} else if ((useIdCard) && (StringUtils.isBlank(idCard))) {
			showShortToast("请输入身份证号 ");
		} else if (!useIdCard && StringUtils.isBlank(birthday)) {
			showShortToast("请选择出生日期 ");
		} else if (!name.matches("[一-龥]+")) {
			showShortToast("姓名只能为中文");
		} else if (name.length() < 2) {
			showShortToast("姓名至少为两个字");
		} else if (phone.length() < 11) {
			showShortToast("请输入正确的手机号");
		} else if ((useIdCard)
				&& (!idCardError.equals(""))) {
			showShortToast("身份证输入错误");
		} else {
			return true;
		}
		return false;
	}

	public void setMaleStyle() {
		// Only acts while female is shown, so a second call changes nothing.
		if (isMaleSelected == false) {
			maleOption
					.setBackgroundResource(R.color.green_gradient_item_light);
			maleText.setTextColor(getResources().getColor(
					R.color.font_white_color));
			maleIcon.setBackgroundResource(R.drawable.ic_select_sex_m);
			femaleOption
					.setBackgroundResource(R.color.font_white_color);
			femaleText.setTextColor(getResources().getColor(
					R.color.font_dark_gray_color));
			femaleIcon.setBackgroundResource(R.drawable.ic_select_sex_f_do);
			isMaleSelected = true;
		}
	}

	public void setFemaleStyle() {
		// Mirror of setMaleStyle, acting only while male is shown.
		if (isMaleSelected == true) {
			maleOption
					.setBackgroundResource(R.color.font_white_color);
			maleText.setTextColor(getResources().getColor(
					R.color.font_dark_gray_color));
			maleIcon.setBackgroundResource(R.drawable.ic_select_sex_m_do);
			femaleOption
					.setBackgroundResource(R.color.green_gradient_item_light);
			femaleText.setTextColor(getResources().getColor(
					R.color.font_white_color));
			femaleIcon.setBackgroundResource(R.drawable.ic_select_sex_f);
			isMaleSelected = false;
		}
	}

	@Override
	protected void onResume() {
		dataHelper.setCallbackHandler(handler);
		super.onResume();
	}
}
