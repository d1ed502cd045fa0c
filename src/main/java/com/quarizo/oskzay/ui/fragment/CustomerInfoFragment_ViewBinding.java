/*
 * Looks up the views of a customer-info layout, stores them in CustomerInfoFragment's fields and
 * sends clicks from six of them to the fragment's OnClickBtn, and unbind reverses both steps. The
 * constructor resolves each id against source, so a missing id or a view of the wrong type fails
 * at bind time instead of at first use. Every view that gets a listener is also kept in a field
 * here, because three of them (camera_img, editAdditionalCustomerPhone, editCustomerEmail) have no
 * fragment field and unbind would otherwise have no way to reach them. A binding can be unbound
 * only once.
 */
package com.quarizo.oskzay.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CircleImageView;
import com.quarizo.oskzay.utils.CustomEdittext;

public class CustomerInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in; it is non-null while the bindings are live and set to null by
   * unbind, which is how a second unbind is detected.
   */
  private CustomerInfoFragment target;

  /**
   * This and the five View fields below each hold one view that received a click listener, kept
   * solely so unbind can detach it.
   */
  private View saveBtnView;

  private View userImgView;

  private View showPasswordView;

  private View cameraImgView;

  private View editAdditionalPhoneView;

  private View editEmailView;

  /**
   * Must run on the main thread, since it reads the view tree and attaches listeners; source is
   * the root searched for every id.
   */
  @UiThread
  public CustomerInfoFragment_ViewBinding(CustomerInfoFragment target, View source) {
    this.target = target;

    // Scratch holder for each click-bound view: it is found untyped first so the same instance can
    // be cast into a fragment field and then given a listener.
    View view;
    target.customerNameTextView = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerNameTextView'", TextView.class);
    target.dateOfBirthTextView = Utils.findRequiredViewAsType(source, R.id.dateOfBirth, "field 'dateOfBirthTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.customer_email, "field 'emailTextView'", TextView.class);
    target.row_customerEmail = Utils.findRequiredViewAsType(source, R.id.row_customerEmail, "field 'row_customerEmail'", TableRow.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_email, "field 'emailEditText'", EditText.class);
    target.genderMaleRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'genderMaleRadioButton'", RadioButton.class);
    target.genderFemaleRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'genderFemaleRadioButton'", RadioButton.class);
    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.genderRadioGroup, "field 'genderRadioGroup'", RadioGroup.class);
    // The description names both the field and the method, so the exception thrown when btn_save
    // is missing points at both uses.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'OnClickBtn'");
    target.saveBtn = Utils.castView(view, R.id.btn_save, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    // Every listener here passes the clicked view to OnClickBtn, which is the only way that method
    // can tell its six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user, "field 'img_user' and method 'OnClickBtn'");
    target.img_user = Utils.castView(view, R.id.img_user, "field 'img_user'", CircleImageView.class);
    userImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBtn(p0);
      }
    });
    target.et_Customer_phoneone = Utils.findRequiredViewAsType(source, R.id.et_Customer_phoneone, "field 'et_Customer_phoneone'", CustomEdittext.class);
    target.txt_country_code = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showpass, "field 'show_password' and method 'OnClickBtn'");
    target.show_password = Utils.castView(view, R.id.showpass, "field 'show_password'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBtn(p0);
      }
    });
    target.password_show = Utils.findRequiredViewAsType(source, R.id.password_show, "field 'password_show'", TextView.class);
    target.txt_country_code_anotherNumber = Utils.findRequiredViewAsType(source, R.id.txt_country_code_anotherNumber, "field 'txt_country_code_anotherNumber'", TextView.class);
    target.additional_customer_phone = Utils.findRequiredViewAsType(source, R.id.additional_customer_phone, "field 'additional_customer_phone'", TextView.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'phoneEditText'", CustomEdittext.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    target.linEmptyMobile = Utils.findRequiredViewAsType(source, R.id.lin_empty_mobile, "field 'linEmptyMobile'", LinearLayout.class);
    target.linEnterPhone = Utils.findRequiredViewAsType(source, R.id.lin_enter_phone, "field 'linEnterPhone'", LinearLayout.class);
    // Bound for the click only: no fragment field receives camera_img, so cameraImgView is the
    // sole reference to it.
    view = Utils.findRequiredView(source, R.id.camera_img, "method 'OnClickBtn'");
    cameraImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editAdditionalCustomerPhone, "method 'OnClickBtn'");
    editAdditionalPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editCustomerEmail, "method 'OnClickBtn'");
    editEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBtn(p0);
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before clearing anything, so calling unbind twice
   * throws IllegalStateException instead of silently repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment outlive its view hierarchy without holding the
    // old views in memory.
    target.customerNameTextView = null;
    target.dateOfBirthTextView = null;
    target.emailTextView = null;
    target.row_customerEmail = null;
    target.emailEditText = null;
    target.genderMaleRadioButton = null;
    target.genderFemaleRadioButton = null;
    target.genderRadioGroup = null;
    target.saveBtn = null;
    target.img_user = null;
    target.et_Customer_phoneone = null;
    target.txt_country_code = null;
    target.show_password = null;
    target.password_show = null;
    target.txt_country_code_anotherNumber = null;
    target.additional_customer_phone = null;
    target.phoneEditText = null;
    target.relRoot = null;
    target.linEmptyMobile = null;
    target.linEnterPhone = null;

    // Each anonymous listener captures the fragment, so removing it breaks the link from the view
    // back to the fragment before this binding forgets the view.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    userImgView.setOnClickListener(null);
    userImgView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    cameraImgView.setOnClickListener(null);
    cameraImgView = null;
    editAdditionalPhoneView.setOnClickListener(null);
    editAdditionalPhoneView = null;
    editEmailView.setOnClickListener(null);
    editEmailView = null;
  }
}
