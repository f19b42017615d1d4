package com.cyrirex.happyjewel.toast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.util.DonwloadSaveImg;
import com.tozzais.baselibrary.util.toast.ToastCommom;

import java.io.IOException;

public class InviteDialogUtil {
    private static Dialog cityDialog;

    /**
     * Shows bitmap in a centered dialog that the back key and outside taps can close. A long press on
     * the image asks before saving it.
     */
    public static void showCode(Context context, Bitmap bitmap) {
        View view = View.inflate(context, R.layout.pop_center_code, null);
        cityDialog = DialogUtils.getCenterDialog(context, view, true);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        View tv_line = view.findViewById(R.id.tv_line);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        ImageView iv_code = (ImageView) view.findViewById(R.id.iv_code);
        // Both views are hidden, so the close listener below only fires if tv_close is made
        // visible again.
        tv_line.setVisibility(View.GONE);
        tv_close.setVisibility(View.GONE);
        tv_name.setText("长按保存二维码并发送给好友（邀请后24小时内注册有效）");
        iv_code.setImageBitmap(bitmap);
        iv_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                CenterDialogUtil.showTwo(context, "提示", "保存图片到相册", "取消", "确定", toggleStr -> {

                    // Only the "1" result saves. On IOException the trace is printed, a toast tells
                    // of the failure, and the dialog stays open.
                    if ("1".equals(toggleStr)) {
                        try {
                            DonwloadSaveImg.saveFile(context, bitmap);
                            ToastCommom.createToastConfig().ToastShow(context, "保存成功");
                            cityDialog.dismiss();
                            cityDialog = null;
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastCommom.createToastConfig().ToastShow(context, "保存失败");
                        }

                    }
                });

                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        tv_close.setOnClickListener(v -> {
            cityDialog.dismiss();
            cityDialog = null;
        });

    }
}
