/*
 * Shows a centered consent prompt that neither back nor an outside tap can close. Its notice text
 * holds two tappable titles that open agreement pages in AgreementWebViewActivity, and two buttons
 * agree or decline. Each button first calls the matching OnDialogClickListener method, then
 * dismisses the dialog and clears the static field.
 */
package com.cyrirex.happyjewel.toast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.global.Constant;
import com.cyrirex.happyjewel.listener.OnDialogClickListener;
import com.cyrirex.happyjewel.ui.web.AgreementWebViewActivity;

public class PrivacyUtil {
    private static Dialog cityDialog;

    public static void showTwo(Context context, OnDialogClickListener onDialogClickListener) {
        String notice = "温馨提示\n在使用我们的产品之前，请务必审慎阅读、并充分理解《用户协议》和《隐私政策》。\n" +
                "\n" +
                "我们会严格找上述行协议为您提供服务，我们会使用手机必要信息，同时会采集安全措施。保证您的信息安全，点击“同意，继续使用”即表示您已阅读并同意全部条款，可继续使用我们的产品和服务；";
        // The spans are placed at fixed character offsets into notice, so any edit to the text
        // before or inside the titles changes which characters become links.
        SpannableString spannableString = new SpannableString(notice);

        // 29-35 为《用户协议》，36-42 为《隐私政策》
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementWebViewActivity.launch(context, Constant.H5_SERVICE, "用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The superclass sets the usual link paint, then the underline is turned off; the
                // ForegroundColorSpan on the same range gives the visible color.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // The end offset is exclusive: 29 to 35 covers six characters, the whole title with both
        // brackets, and 36 to 42 does the same for the second title.
        spannableString.setSpan(clickableSpan, 29, 35, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FECE01"));
        spannableString.setSpan(foregroundColorSpan, 29, 35, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementWebViewActivity.launch(context, Constant.H5_PRIVACY, "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan1, 36, 42, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#FECE01"));
        spannableString.setSpan(foregroundColorSpan1, 36, 42, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        View view = View.inflate(context, R.layout.pop_privacy, null);
        // Passing false means back and outside taps are both ignored, so only the two buttons end
        // the prompt.
        cityDialog = DialogUtils.getCenterDialog(context, view, false);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_content.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        tv_sure.setOnClickListener(v -> {
            // The callback runs while the dialog is still showing, before it is dismissed.
            onDialogClickListener.onSure();
            cityDialog.dismiss();
            cityDialog = null;
        });
        tv_cancel.setOnClickListener(v -> {
            // Declining follows the same order: callback first, then dismiss and clear.
            onDialogClickListener.onCancel();
            cityDialog.dismiss();
            cityDialog = null;
        });
    }


}
