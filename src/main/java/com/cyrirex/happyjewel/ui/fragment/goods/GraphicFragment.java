package com.cyrirex.happyjewel.ui.fragment.goods;

import android.webkit.WebView;

import com.cyrirex.happyjewel.R;
import com.tozzais.baselibrary.ui.BaseFragment;

/**
 * A goods item's picture-and-text page in a WebView.
 */
public class GraphicFragment extends BaseFragment {

    WebView web_view;

    @Override
    public int setLayout() {
        return R.layout.fragment_graphic;
    }
}
