/*
 * Builds the home screen: a banner carousel, a dismissible notice bar, cards for newcomer and
 * experience products, and a product list. Two requests fill all of these, on creation and again
 * on each swipe-to-refresh. The banner reply replaces networkImages and rebuilds the carousel
 * pages. The product reply drives the notice bar, picks productNew and productTy out of new_list,
 * and replaces the list behind the adapter. A single onClick dispatches every header tap by view
 * id, reading notice_id and the two products saved by the last reply, and puts the invite and
 * award screens behind login.
 */
package com.rd.app.activity.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.rd.act.adapter.HomeListAdapter;
import com.rd.app.activity.ExperienceDetailAct;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.MyDiscountAct;
import com.rd.app.activity.MyInviteAct;
import com.rd.app.activity.NoticeContentAct;
import com.rd.app.activity.ProductDetailAct;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.bean.r.RBanerBean;
import com.rd.app.bean.r.RHomeProductBean;
import com.rd.app.bean.r.RHomeProductBean.HomeProduct;
import com.rd.app.bean.s.SBannerBean;
import com.rd.app.bean.s.SHomeProduct;
import com.rd.app.cfg.AppConfig;
import com.rd.app.custom.MyApplication;
import com.rd.app.customview.three.convenientbanner.CBViewHolderCreator;
import com.rd.app.customview.three.convenientbanner.NetworkImageHolderView;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.net.QuickRequest;
import com.rd.app.utils.MathUtils;
import com.rd.core.view.self.popup.GetDialog;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_home;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the swipe-refresh listener and the click listener for every header view wired in
 * bindEvent.
 */
public class HomeFrag extends BasicFragment<Frag_home> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Banner beans shown by the carousel; emptied and refilled on each banner reply.
     */
    private List<RBanerBean> networkImages = new ArrayList<>();
    /**
     * Backing list of the product adapter, replaced wholesale by each product reply; item clicks
     * index it directly by position.
     */
    private List<HomeProduct> list = new ArrayList<HomeProduct>();

    private HomeListAdapter adapter;
    /**
     * Products behind the newcomer and experience cards, assigned only when new_list has entries;
     * their ids and uuids feed the card clicks.
     */
    private HomeProduct productNew, productTy;
    private Dialog dialog;
    /**
     * Id of the notice last shown in the bar, passed on as a string when the notice text is
     * tapped.
     */
    private int notice_id;
    /**
     * Set once the close icon is tapped and never reset in this class, so later refreshes keep the
     * bar hidden even when the server sends a notice.
     */
    private boolean isClosed = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestBanner();
        requestIndex();
        bindEvent();

        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        int mWinwidth = wm.getDefaultDisplay().getWidth();
        System.out.println("mWinwidth" + mWinwidth);
        // Banner height is half the screen width: a 1080-pixel-wide display gives a 540-pixel-tall
        // carousel.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, mWinwidth / 2);
        viewHolder.top_viewpager.setLayoutParams(params);

    }

    private void bindEvent() {
        // Four ARGB colours for the refresh spinner.
        viewHolder.home_refresh.setColorSchemeColors(0xFF33B5E5, 0xFFFF4444, 0xFFFFBB33, 0xFF99CC00);
        viewHolder.home_refresh.setOnRefreshListener(this);
        viewHolder.home_ll_link.setOnClickListener(this);
        viewHolder.home_tv_invite.setOnClickListener(this);
        viewHolder.home_tv_award.setOnClickListener(this);
        viewHolder.home_rl_new.setOnClickListener(this);
        viewHolder.home_rl_ty.setOnClickListener(this);
        viewHolder.home_iv_close.setOnClickListener(this);
        viewHolder.home_tv_notice.setOnClickListener(this);

        // The product reply notifies this adapter, so it has to exist by the time that reply is
        // handled.
        adapter = new HomeListAdapter(list, getActivity());
        viewHolder.home_lv.setFocusable(false);
        viewHolder.home_lv.setAdapter(adapter);
        viewHolder.home_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent();

                // Unlike the help list, positions here map one to one onto list indices.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("uuid", list.get(position).getUuid());
                ActivityUtils.push(getActivity(), ProductDetailAct.class, intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        requestBanner();
        requestIndex();
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-advance starts on resume with a 3000 interval and stops on pause, so the carousel
        // turns only while the fragment is resumed.
        viewHolder.top_viewpager.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop turning when the activity is pause
        viewHolder.top_viewpager.stopTurning();
    }

    // 获取轮播图数据
    private void requestBanner() {
        SBannerBean sBean = new SBannerBean();
        sBean.setNid("app_banner");
        NetUtils.send("index/banner.html", sBean, new EasyRequset(getActivity(), viewHolder.home_refresh) {
            @Override
            protected void onData(JSONObject data) throws JSONException {
                JSONArray array = data.getJSONArray("banner_list");
                Gson gson = new Gson();
                List<RBanerBean> beans = new ArrayList<RBanerBean>();
                for (int i = 0; i < array.length(); i++) {
                    // Each array element is read back as JSON text and parsed by Gson into a
                    // banner bean.
                    RBanerBean bean = gson.fromJson(array.getString(i).toString(), RBanerBean.class);
                    beans.add(bean);
                }

                // Beans are collected into a temporary list first, so a JSONException partway
                // through leaves the previous banners in place.
                networkImages.clear();
                networkImages.addAll(beans);

                // Pages are rebuilt from networkImages on each reply, with the creator supplying
                // NetworkImageHolderView holders and the two drawables serving as the unselected
                // and selected indicator dots.
                viewHolder.top_viewpager.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, networkImages).setPageIndicator(new int[]{R.drawable.banner_circle_normal, R.drawable.banner_circle_selected});
            }
        });
    }

    // 获取产品列表
    private void requestIndex() {
        SHomeProduct sBean = new SHomeProduct();
        NetUtils.send("index/newestBorrow.html", sBean, RHomeProductBean.class, new QuickRequest<RHomeProductBean>(getActivity()) {

            @Override
            protected void onDataBean(RHomeProductBean bean) {
                //弹出框
                if (bean.getNotice_id() != 0 && !isClosed) {
                    notice_id = bean.getNotice_id();
                    viewHolder.home_tv_notice.setText(bean.getNotice_title());
                    viewHolder.home_ll_notice.setVisibility(View.VISIBLE);
                    viewHolder.home_ll_notice.setFocusable(true);
                } else {
                    viewHolder.home_ll_notice.setVisibility(View.GONE);
                }

                //新手标或体验标
                if (bean.getNew_list() == null || bean.getNew_list().size() == 0) {
                    viewHolder.home_ll_new.setVisibility(View.GONE);
                } else {
                    if (bean.getNew_list().size() == 1) {
                        // Type 4 marks the newcomer card; any other type in the one-entry case
                        // fills the experience card instead.
                        if (bean.getNew_list().get(0).getType() == 4) {
                            HomeProduct product = bean.getNew_list().get(0);
                            viewHolder.home_ll_new.setVisibility(View.VISIBLE);
                            viewHolder.home_rl_ty.setVisibility(View.GONE);
                            viewHolder.home_rl_new.setVisibility(View.VISIBLE);
                            // Copies the card's current layout params, then widens the card to the
                            // full row with zero margins so the lone card spans the section.
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(viewHolder.home_rl_new.getLayoutParams());
                            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;//默认宽度填充屏幕
                            lp.setMargins(0, 0, 0, 0);
                            viewHolder.home_rl_new.setLayoutParams(lp);
                            productNew = product;
                            setDataNew(product);
                        } else {
                            HomeProduct product = bean.getNew_list().get(0);
                            viewHolder.home_ll_new.setVisibility(View.VISIBLE);
                            viewHolder.home_rl_new.setVisibility(View.GONE);
                            viewHolder.home_rl_ty.setVisibility(View.VISIBLE);
                            productTy = product;
                            setDataTy(product);
                        }
                    } else if (bean.getNew_list().size() == 2) {
                        viewHolder.home_ll_new.setVisibility(View.VISIBLE);
                        viewHolder.home_rl_new.setVisibility(View.VISIBLE);
                        viewHolder.home_rl_ty.setVisibility(View.VISIBLE);
                        // The two entries may come in either order: with types [other, 4],
                        // productNew takes index 1 and productTy index 0.
                        if (bean.getNew_list().get(0).getType() == 4) {
                            productNew = bean.getNew_list().get(0);
                            productTy = bean.getNew_list().get(1);
                        } else {
                            productNew = bean.getNew_list().get(1);
                            productTy = bean.getNew_list().get(0);
                        }

                        setDataNew(productNew);
                        setDataTy(productTy);
                    }
                }

                //S标列表
                list.clear();
                list.addAll(bean.getIndex_list());
                adapter.notifyDataSetChanged();
                
            }
        });
    }

    private void setDataNew(HomeProduct product) {
        viewHolder.home_tv_newtitle.setText(product.getName());
        viewHolder.home_tv_newapr.setText(MathUtils.getNumberString(product.getApr()));
        // borrow_time_type 1 labels the term in days, anything else in months; time_limit 30 with
        // lowest_account 100 and type 1 reads 30天期限  100元起投.
        if (product.getBorrow_time_type() == 1) {
            viewHolder.home_tv_newtimelimit.setText(product.getTime_limit() + "天期限  " + product.getLowest_account() + "元起投");
        } else {
            viewHolder.home_tv_newtimelimit.setText(product.getTime_limit() + "个月期限  " + product.getLowest_account() + "元起投");
        }

    }

    private void setDataTy(HomeProduct product) {
        // The experience card uses a fixed title and, unlike the newcomer card, shows no minimum
        // investment.
        viewHolder.home_tv_tytitle.setText("体验标");
        viewHolder.home_tv_tyapr.setText(MathUtils.getNumberString(product.getApr()));
        if (product.getBorrow_time_type() == 1) {
            viewHolder.home_tv_tytimelimit.setText(product.getTime_limit() + "天期限  ");
        } else {
            viewHolder.home_tv_tytimelimit.setText(product.getTime_limit() + "个月期限  ");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_tv_notice:
                Intent intent_notice = new Intent();
                // The notice viewer receives the id as a string with nid notice, whereas HelpFrag
                // sends nid question for its items.
                intent_notice.putExtra("id", String.valueOf(notice_id));
                intent_notice.putExtra("nid", "notice");
                ActivityUtils.push(getActivity(), NoticeContentAct.class, intent_notice);
                break;
            case R.id.home_iv_close:
                viewHolder.home_ll_notice.setVisibility(View.GONE);
                isClosed = true;
                break;
            case R.id.home_ll_link:
                Intent intent_link = new Intent();
                intent_link.putExtra("title", "供应链金融");
                // Opens a fixed page under AppConfig.URL in the web view with a fixed title.
                intent_link.putExtra("url", AppConfig.URL + "wx/open/app_zyqy_finance.html");
                ActivityUtils.push(getActivity(), WebViewMark2Act.class, intent_link);
                break;
            case R.id.home_tv_invite:
                // Invite and award share the login gate used in HomeBondTab: logged-in users go
                // straight through, and others get a hint dialog whose button opens login and
                // dismisses it.
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), MyInviteAct.class);
                } else {
                    dialog = new GetDialog().getHintDialog(getActivity(),
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    ActivityUtils.push(getActivity(), LoginAct.class);
                                    dialog.dismiss();
                                }
                            }, getString(R.string.login_frist1), true);
                    dialog.show();
                }
                break;
            case R.id.home_tv_award:
                if (MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), MyDiscountAct.class);
                } else {
                    dialog = new GetDialog().getHintDialog(getActivity(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActivityUtils.push(getActivity(), LoginAct.class);
                                    dialog.dismiss();
                                }
                            }, getString(R.string.login_frist1), true);
                    dialog.show();
                }
                break;
            case R.id.home_rl_ty:
                Intent intent_ty = new Intent();
                // Reads the product saved by the last reply; the experience card opens
                // ExperienceDetailAct, while the newcomer card below opens the same
                // ProductDetailAct as list items.
                intent_ty.putExtra("id", productTy.getId());
                intent_ty.putExtra("uuid", productTy.getUuid());
                ActivityUtils.push(getActivity(), ExperienceDetailAct.class, intent_ty);
                break;
            case R.id.home_rl_new:
                Intent intent_new = new Intent();
                intent_new.putExtra("id", productNew.getId());
                intent_new.putExtra("uuid", productNew.getUuid());
                ActivityUtils.push(getActivity(), ProductDetailAct.class, intent_new);
                break;
            default:
                break;
        }
    }
}
