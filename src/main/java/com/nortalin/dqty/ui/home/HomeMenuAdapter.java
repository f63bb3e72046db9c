/*
 * Backs the home menu grid. The constructor starts one request on the io scheduler, and the answer
 * is delivered on the main thread, where it replaces the list and calls notifyDataSetChanged.
 * Until then getCount is 0, and it stays 0 if the request fails. getView shows each menu's title
 * and icon and passes a tap on the cell to the listener.
 */
package com.nortalin.dqty.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.index.MenuBean;
import com.nortalin.dqty.api.bean.req.index.MenuListReq;
import com.nortalin.dqty.api.bean.resp.index.MenuListResp;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页菜单宫格。The menus are asked for (HomePageAPI.menuList) when the adapter is made; the grid
 * fills once they arrive. Menus with status 0 (未启用) are left out.
 */
public class HomeMenuAdapter extends BaseAdapter {

    /**
     * 宫格最多展示的菜单数
     */
    private static final int MAX_MENUS = 8;

    private final Context context;
    private final OnMenuClickListener listener;
    /**
     * The list is touched only on the main thread: onNext is observed there, and the adapter
     * methods read it from the UI.
     */
    private final List<MenuBean> menus = new ArrayList<>();

    public HomeMenuAdapter(Context context, OnMenuClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Each new adapter sends its own request. The anonymous Subscriber keeps this adapter
        // reachable until the answer arrives.
        loadMenus();
    }

    private void loadMenus() {
        MenuListReq req = new MenuListReq();
        // size is set to MAX_MENUS (8) and from to 1, so one page of eight menus is asked for.
        req.setFrom(1);
        req.setSize(MAX_MENUS);
        Api.ins().getHomePageAPI().menuList(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MenuListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. The list keeps what it held, which is empty for
                        // a new adapter, and the user sees nothing.
                        LogUtil.e(e);
                    }

                    @Override
                    public void onNext(MenuListResp resp) {
                        // The list is cleared before filtering so the answer replaces it rather
                        // than adding to it. A null menu list leaves the grid empty.
                        menus.clear();
                        if (resp.getMenuBeanList() != null) {
                            for (MenuBean bean : resp.getMenuBeanList()) {
                                // The null check has to come first, because != 0 unboxes the
                                // Integer and would throw on null. Example: statuses null, 1, 0
                                // keep the first two menus.
                                if (bean.getStatus() == null || bean.getStatus() != 0) {
                                    menus.add(bean);
                                }
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public MenuBean getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions and change when the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A new cell is inflated only when no recycled one is offered. A recycled cell is
            // fully rebound below, including its click listener.
            view = LayoutInflater.from(context).inflate(R.layout.item_home_menu, parent, false);
        }
        final MenuBean bean = menus.get(position);
        ImageView icon = (ImageView) view.findViewById(R.id.home_menu_icon);
        TextView title = (TextView) view.findViewById(R.id.home_menu_title);
        title.setText(bean.getTitle());
        ImageLoad.loadImage(context, bean.getIcon(), icon);
        // Each bind sets a new listener that captures this position's bean, replacing the listener
        // left from the menu the cell showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the cells still take taps but do nothing.
                if (listener != null) {
                    listener.onMenuClick(bean);
                }
            }
        });
        return view;
    }

    public interface OnMenuClickListener {
        void onMenuClick(MenuBean bean);
    }
}
