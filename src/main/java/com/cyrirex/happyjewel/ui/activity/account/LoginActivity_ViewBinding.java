/*
 * The constructor finds every view in the given root, assigns it to the activity's field, and for
 * each clickable view also keeps its own reference and attaches one shared click listener. unbind
 * undoes this in three steps: it drops the activity, nulls the activity's view fields, and
 * detaches and forgets the listeners. The activity's views must already be inflated when the
 * constructor runs, and unbind may run only once.
 */
package com.cyrirex.happyjewel.ui.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.weight.StatusBarHeightView;

/**
 * Binds the views of LoginActivity; the ten clickable views go to onViewClicked, which dispatches
 * on the view id. The three ids of onViewClicked's list that name no view are left out.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings cleared.
   */
  private LoginActivity target;
  /**
   * These per-view references let unbind detach listeners after the activity's own fields have
   * been nulled.
   */
  private View ivFinishView;
  private View tvPassLoginView;
  private View tvRegisterView;
  private View tvGetCodeView;
  private View ivAgreementView;
  private View tvRegisterAgreementView;
  private View tvRegisterPrivacyView;
  private View tvLoginView;
  private View tvForgetView;
  private View tvWeChatLoginView;

  /**
   * Searches from the window's decor view, so the content view must be set before this constructor
   * runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in a fixed order; a missing id throws at that point and leaves the rest
   * unbound.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequired calls throw if the id is missing from the layout; the quoted text names the
    // field in that error.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", StatusBarHeightView.class);
    // Views without a click handler are only found and cast.
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // DebouncingOnClickListener drops a click that comes right after another, so rapid double taps
    // reach onViewClicked once; one listener serves every clickable view.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      // Every clickable view reports to the same onViewClicked, which tells them apart by id.
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    // One local reused for each clickable view in turn.
    View view;
    // Finding and casting are separate steps, so a missing view and a view of the wrong type give
    // different messages.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'onViewClicked'");
    // The field name iv_finish is used as it stands.
    target.iv_finish = Utils.castView(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    // The raw view is kept so unbind can remove its listener.
    ivFinishView = view;
    view.setOnClickListener(click);
    // The same find, cast, keep and listen pattern repeats for each remaining clickable view.
    view = Utils.findRequiredView(source, R.id.tv_pass_login, "field 'tvPassLogin' and method 'onViewClicked'");
    target.tvPassLogin = Utils.castView(view, R.id.tv_pass_login, "field 'tvPassLogin'", TextView.class);
    tvPassLoginView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onViewClicked'");
    target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    ivAgreementView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_register_agreement, "field 'tvRegisterAgreement' and method 'onViewClicked'");
    target.tvRegisterAgreement = Utils.castView(view, R.id.tv_register_agreement, "field 'tvRegisterAgreement'", TextView.class);
    tvRegisterAgreementView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_register_privacy, "field 'tvRegisterPrivacy' and method 'onViewClicked'");
    target.tvRegisterPrivacy = Utils.castView(view, R.id.tv_register_privacy, "field 'tvRegisterPrivacy'", TextView.class);
    tvRegisterPrivacyView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(click);
    // The last clickable view bound; its listener is attached before the constructor returns.
    view = Utils.findRequiredView(source, R.id.tv_weChat_login, "field 'tvWeChatLogin' and method 'onViewClicked'");
    target.tvWeChatLogin = Utils.castView(view, R.id.tv_weChat_login, "field 'tvWeChatLogin'", TextView.class);
    tvWeChatLoginView = view;
    view.setOnClickListener(click);
  }

  /**
   * Reads target into a local before clearing the field, so the activity's fields can still be
   * nulled after the guard.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Bindings can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbind.
    target.status = null;
    target.llAgreement = null;
    target.etPhone = null;
    target.etPass = null;
    target.llCode = null;
    target.etCode = null;
    target.iv_finish = null;
    target.tvPassLogin = null;
    target.tvRegister = null;
    target.tvGetCode = null;
    target.ivAgreement = null;
    target.tvRegisterAgreement = null;
    target.tvRegisterPrivacy = null;
    target.tvLogin = null;
    target.tvForget = null;
    target.tvWeChatLogin = null;

    // Clearing the listeners stops the views from holding the activity after unbind.
    ivFinishView.setOnClickListener(null);
    // The binding's own reference is dropped once its listener is removed.
    ivFinishView = null;
    tvPassLoginView.setOnClickListener(null);
    tvPassLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivAgreementView.setOnClickListener(null);
    ivAgreementView = null;
    tvRegisterAgreementView.setOnClickListener(null);
    tvRegisterAgreementView = null;
    tvRegisterPrivacyView.setOnClickListener(null);
    tvRegisterPrivacyView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvWeChatLoginView.setOnClickListener(null);
    // After this every reference held by the binding is null.
    tvWeChatLoginView = null;
  }
}
