/*
 * Connects LoginActivity's fields to the views of its layout, sends their clicks to onViewClicked,
 * and undoes both in unbind. The constructor looks each id up under one source view and casts it
 * where the field has a narrower type. It also keeps each clickable view in its own field. unbind
 * clears the target's fields, takes those listeners off and forgets the views, and it may run only
 * once per binding because the target reference doubles as the bound flag.
 */
package com.nortalin.dqty.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

/**
 * Binds LoginActivity's 11 views and routes clicks on 7 of them to onViewClicked. Each lookup
 * throws if the layout lacks the id or holds another view type there.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a null here is how a second unbind is
   * caught.
   */
  private LoginActivity target;

  /**
   * Each clickable view is held here only so unbind can take its listener off; the target keeps
   * its typed field separately.
   */
  private View tvLoginPhoneView;

  private View tvSendCodeView;

  private View btnLoginWechatView;

  private View tvRegisterAgreementView;

  private View tvRegisterPrivacyView;

  private View iconBackView;

  /**
   * Holds the view found under the numeric id in the constructor; the target has no field for it,
   * so this is the only reference kept.
   */
  private View view2131297401;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etCodeNumber = Utils.findRequiredViewAsType(source, R.id.et_code_number, "field 'etCodeNumber'", EditText.class);
    // Looked up as a plain View first and cast afterwards, because the untyped view is the one
    // that gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "field 'tvLoginPhone' and method 'onViewClicked'");
    target.tvLoginPhone = Utils.castView(view, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    tvLoginPhoneView = view;
    // All seven listeners forward to the same onViewClicked, which has to tell the views apart by
    // id; ButterKnife's debouncing listener drops a tap that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_wechat, "field 'btnLoginWechat' and method 'onViewClicked'");
    target.btnLoginWechat = Utils.castView(view, R.id.btn_login_wechat, "field 'btnLoginWechat'", ImageView.class);
    btnLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Kept as a plain View, so no cast can fail for this id.
    target.codeLine = Utils.findRequiredView(source, R.id.code_line, "field 'codeLine'");
    view = Utils.findRequiredView(source, R.id.tv_register_agreement, "field 'tvRegisterAgreement' and method 'onViewClicked'");
    target.tvRegisterAgreement = Utils.castView(view, R.id.tv_register_agreement, "field 'tvRegisterAgreement'", TextView.class);
    tvRegisterAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_privacy, "field 'tvRegisterPrivacy' and method 'onViewClicked'");
    target.tvRegisterPrivacy = Utils.castView(view, R.id.tv_register_privacy, "field 'tvRegisterPrivacy'", TextView.class);
    tvRegisterPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // Click only: the target has no field for this view, just the listener.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onViewClicked'");
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Also click only, and found by its numeric id rather than by an R constant.
    view = Utils.findRequiredView(source, 2131297401, "method 'onViewClicked'");
    view2131297401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once unbound.
    target.ivLogo = null;
    target.etPhoneNumber = null;
    target.etCodeNumber = null;
    target.tvLoginPhone = null;
    target.tvSendCode = null;
    target.btnLoginWechat = null;
    target.codeLine = null;
    target.tvRegisterAgreement = null;
    target.tvRegisterPrivacy = null;
    target.llAgree = null;
    target.scrollView = null;

    // Listeners come off before the holders are cleared, since each holder is the only way left to
    // reach its view.
    tvLoginPhoneView.setOnClickListener(null);
    tvLoginPhoneView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnLoginWechatView.setOnClickListener(null);
    btnLoginWechatView = null;
    tvRegisterAgreementView.setOnClickListener(null);
    tvRegisterAgreementView = null;
    tvRegisterPrivacyView.setOnClickListener(null);
    tvRegisterPrivacyView = null;
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
  }
}
