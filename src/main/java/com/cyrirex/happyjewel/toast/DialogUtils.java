/*
 * Builds and shows Android dialogs from views that callers pass in. Static factories give a
 * title-less window with the transparentFrameWindowStyle theme either a full-width bottom
 * placement or a centered, content-sized box, and return it already showing. Two instance methods
 * inflate a bottom list chooser and a centered confirm prompt, and keep the open dialog in a
 * field, so callers reach them through the shared instance from getInstance. The matching diss
 * method cancels that dialog and clears the field, and each dialog's dismiss listener clears it as
 * well, but only while the field still points to that dialog. The bottom-style factories cast
 * context to Activity, so they need an Activity context.
 */
package com.cyrirex.happyjewel.toast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.adapter.recycleview.TextDialogAdapter;
import com.cyrirex.happyjewel.util.ScreenUtil;
import com.cyrirex.happyjewel.weight.MyListView;

import java.util.List;

/**
 * 完成基本的弹窗...
 */
public class DialogUtils {

    /**
     * The one shared instance, created on the first getInstance call; the two dialog fields
     * further down belong to it, so every caller shares them.
     */
    private static DialogUtils viewTools;

    /**
     * Checks for null twice: once without the lock on the usual path, and again inside it so that
     * two threads racing on the first call still leave one instance stored.
     */
    public static DialogUtils getInstance() {
        if (viewTools == null) {
            synchronized (DialogUtils.class) {
                if (viewTools == null) {
                    viewTools = new DialogUtils();
                }
            }
        }
        return viewTools;
    }

    /**
     * 底部显示dialog
     */
    public static Dialog getBottomDialog(Context context, View view) {
        // The window feature must be requested before setContentView, because Android rejects
        // requestWindowFeature once content has been set.
        Dialog metroDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        metroDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        metroDialog.setContentView(view);

        Window window = metroDialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.PopupAnimation);
        // Clearing these two flags lets the window take focus and work with the input method, so
        // text fields in the supplied view can bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The keyboard starts hidden, and when it opens the window is resized to fit above it
        // instead of being covered.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Offsets the window down by the full display height in pixels, for example 1920 on a
        // display 1920 pixels high; the cast throws ClassCastException when context is not an
        // Activity.
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        metroDialog.getWindow().setAttributes(wl);
        metroDialog.setCanceledOnTouchOutside(true);

        // Shown before it is returned, so callers get a visible dialog and attach their own
        // listeners afterwards.
        metroDialog.show();
        return metroDialog;
    }

    /**
     * 底部显示dialog
     */
    public static Dialog getBottomDialog1(Context context, View view) {
        Dialog metroDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        metroDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        metroDialog.setContentView(view);

        Window window = metroDialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.PopupAnimation);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Fixed height of two thirds of the screen height that ScreenUtil.getScreenHeight returns;
        // multiplying before dividing keeps integer precision, for example 1920 * 2 = 3840, then /
        // 3 = 1280.
        wl.height = ScreenUtil.getScreenHeight((Activity) context) * 2 / 3;

        // 设置显示位置
        metroDialog.getWindow().setAttributes(wl);
        metroDialog.setCanceledOnTouchOutside(true);

        metroDialog.show();
        return metroDialog;
    }

    /**
     * 底部显示dialog
     */
    public static Dialog getRightDialog(Context context, View view) {
        // Builds the same window as getBottomDialog: full width, content height, offset down by
        // the display height, closable by an outside tap.
        Dialog metroDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        metroDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        metroDialog.setContentView(view);

        Window window = metroDialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.PopupAnimation);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        metroDialog.getWindow().setAttributes(wl);
        metroDialog.setCanceledOnTouchOutside(true);

        metroDialog.show();
        return metroDialog;
    }

    /**
     * 居中显示dialog
     */
    public static Dialog getCenterDialog(Context context, View view) {
        // Cancelable form: both the back key and outside taps close the dialog.
        return getCenterDialog(context, view, true);
    }

    /**
     * 居中显示dialog
     */
    public static Dialog getCenterDialog(Context context, View view, boolean isCan) {
        Dialog metroDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        metroDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        metroDialog.setContentView(view);

        Window window = metroDialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.PopupAnimation);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams wl = window.getAttributes();

        // Centered and sized to its content, with no x or y offset, unlike the bottom factories.
        wl.gravity = Gravity.CENTER; // 此处可以设置dialog显示的位置
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        metroDialog.getWindow().setAttributes(wl);
        // The isCan calls below replace this setting, so outside-tap closing ends up following
        // isCan.
        metroDialog.setCanceledOnTouchOutside(true);

        metroDialog.setCanceledOnTouchOutside(isCan);
        // When isCan is false, neither back nor an outside tap closes the dialog, so the supplied
        // view's own controls have to dismiss it.
        metroDialog.setCancelable(isCan);

        metroDialog.show();
        return metroDialog;
    }

    /**
     * 底部显示dialog
     */
    public static Dialog getDialog(Context context, View view) {
        // Builds the same window as getBottomDialog: full width, content height, offset down by
        // the display height.
        Dialog metroDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        metroDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        metroDialog.setContentView(view);

        Window window = metroDialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.PopupAnimation);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        metroDialog.getWindow().setAttributes(wl);
        metroDialog.setCanceledOnTouchOutside(true);

        metroDialog.show();
        return metroDialog;
    }


    /**
     * Holds the chooser that showChooseDialog last opened; it becomes null once dissChooseDialog
     * or the dialog's dismiss listener clears it.
     */
    private Dialog mChooseDialog = null;

    /**
     * 显示列表选择
     */
    public void showChooseDialog(Activity context, List<String> mList, final DialogListItemClickListen click) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's layout params are not applied; the window size
        // is set further down instead.
        final View view = inflater.inflate(R.layout.layout_choose_tips, null);
        MyListView mListData = (MyListView) view.findViewById(R.id.lv_dialog_list);
        //监听列表的点击事件
        mListData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p, long l) {
                // The listener receives p, the position the list reports for the tapped row,
                // before the chooser closes; when click is null, the tap only closes it.
                if (click != null) click.onDialogItem(p);
                dissChooseDialog();
            }
        });
        TextDialogAdapter adapter = new TextDialogAdapter(context, mList);
        //设置按钮文字和取消事件
        mListData.setAdapter(adapter);
        TextView tvChooseCancle = (TextView) view.findViewById(R.id.tv_choose_cancel);
        tvChooseCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissChooseDialog();
            }
        });
        // Tapping this view closes the chooser, the same as the cancel text.
        View viewChooseOut = view.findViewById(R.id.view_choose_out);
        viewChooseOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissChooseDialog();
            }
        });
        //加载对话框
        mChooseDialog = new Dialog(context, R.style.PopupAnimation);
        // A new dialog replaces any earlier one in the field without closing it first;
        // PopupAnimation serves as the dialog theme here.
        mChooseDialog.setContentView(view);
        mChooseDialog.setCanceledOnTouchOutside(true);
        mChooseDialog.setCancelable(true);
        // Back or an outside tap closes it too; the closed dialog is then let go.
        mChooseDialog.setOnDismissListener(dialog1 -> {
            // Identity check: if a second chooser was opened before this one closed, this older
            // dialog's dismissal must not clear the field that now points to the newer one.
            if (mChooseDialog == dialog1) mChooseDialog = null;
        });
        Window dialogWindow = mChooseDialog.getWindow();
        // Pinned to the bottom edge at full width and content height.
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置对话框大小
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //显示对话框
        mChooseDialog.show();
    }





    /**
     * 释放对话框资源
     */
    public void dissChooseDialog() {
        // Only a showing dialog is cancelled here, and then the reference is dropped. Any
        // exception from cancel is printed and swallowed.
        try {
            if (null != mChooseDialog && mChooseDialog.isShowing()) {
                mChooseDialog.cancel();
                mChooseDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 列表项点击监听事件
     */
    public interface DialogListItemClickListen {
        /**
         * Receives the row position that the chooser's item click reports.
         */
        public void onDialogItem(int position);
    }


    /**
     * Holds the confirm prompt last opened; dissComfirmDialog or the dialog's dismiss listener
     * sets it back to null.
     */
    private Dialog mComfirmDialog = null;

    public void showComfirmDialog(Context context, String title, View.OnClickListener rightClick) {
        // Title-only form: the empty message and button texts leave the layout's own texts in
        // place, and the cancel row is shown with the default close handler.
        showComfirmDialog(context, title, "", "", "", rightClick, null);
    }


    public void showComfirmDialog(Context context, String title, String msg, View.OnClickListener rightClick) {
        // Same as the title-only form, plus a message line.
        showComfirmDialog(context, title, msg, "", "", rightClick, null);
    }

    public void showComfirmDialog(Context context, String title, String msg, String btnOk, String btnCancle, View.OnClickListener rightClick) {
        showComfirmDialog(context, title, msg, btnOk, btnCancle, rightClick, null);
    }


    public void showComfirmDialog(Context context, String title, String msg, String btnOk, String btnCancle, View.OnClickListener rightClick, View.OnClickListener cancleClick) {
        // Shows the cancel row; a null cancleClick gets the default handler that closes the
        // prompt.
        showComfirmDialog(context, title, msg, btnOk, btnCancle, true, rightClick, cancleClick);
    }

    public void showComfirmDialog(Context context, String title, String msg, String btnOk, View.OnClickListener rightClick) {
        // Single-button form: ischeck false hides the cancel row, leaving only the button wired to
        // rightClick.
        showComfirmDialog(context, title, msg, btnOk, "", false, rightClick, null);
    }


    /**
     * 显示确认对话框
     */
    public void showComfirmDialog(Context context, String title, String msg, String btnOk, String btnCancle, boolean ischeck, View.OnClickListener rightClick, View.OnClickListener cancleClick) {
        //加载对话框
        mComfirmDialog = new Dialog(context, R.style.PopupAnimation);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_confirm_tips, null);
        TextView title_tv = (TextView) view.findViewById(R.id.tv_tips_title);
        // A null or empty title keeps the layout's default text; the button labels below follow
        // the same rule.
        if (!TextUtils.isEmpty(title)) {
            title_tv.setText(title);
        }
        TextView msg_tv = (TextView) view.findViewById(R.id.tv_tips_msg);
        if (!TextUtils.isEmpty(msg)) {
            // The message view is made visible only when msg has text.
            msg_tv.setVisibility(View.VISIBLE);
            msg_tv.setText(msg);
        }

        TextView ok_tv = (TextView) view.findViewById(R.id.tv_tips_ok);
        if (!TextUtils.isEmpty(btnOk)) {
            ok_tv.setText(btnOk);
        }
        // rightClick is attached as given, and nothing here closes the prompt on this tap, so the
        // listener must call dissComfirmDialog itself if the prompt should close.
        ok_tv.setOnClickListener(rightClick);


        LinearLayout ll_cancel = (LinearLayout) view.findViewById(R.id.ll_tips_cancel);
        if (ischeck) {
            ll_cancel.setVisibility(View.VISIBLE);
            TextView cancel_tv = (TextView) view.findViewById(R.id.tv_tips_cancel);
            if (!TextUtils.isEmpty(btnCancle)) {
                cancel_tv.setText(btnCancle);
            }

            // A caller's cancleClick replaces the default close, so it too must dismiss the prompt
            // if that is wanted.
            if (cancleClick != null) {
                cancel_tv.setOnClickListener(cancleClick);
            } else {
                cancel_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dissComfirmDialog();
                    }
                });
            }
        } else {
            ll_cancel.setVisibility(View.GONE);
        }

        mComfirmDialog.setContentView(view);
        // Outside taps don't close the prompt, but the back key still can, because the dialog
        // stays cancelable.
        mComfirmDialog.setCanceledOnTouchOutside(false);
        mComfirmDialog.setOnDismissListener(dialog1 -> {
            // Same identity check as the chooser, so a newer prompt's reference survives when an
            // older prompt closes.
            if (mComfirmDialog == dialog1) mComfirmDialog = null;
        });
        Window dialogWindow = mComfirmDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // A transparent background with a MATCH_PARENT layout makes the window fill the screen,
        // and the inflated layout draws everything visible.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        //设置对话框大小
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //显示对话框
        mComfirmDialog.show();
    }


    /**
     * 释放对话框资源
     */
    public void dissComfirmDialog() {
        try {
            // Works like dissChooseDialog but for the confirm field; a null or hidden prompt is
            // left untouched.
            if (null != mComfirmDialog && mComfirmDialog.isShowing()) {
                mComfirmDialog.cancel();
                mComfirmDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
