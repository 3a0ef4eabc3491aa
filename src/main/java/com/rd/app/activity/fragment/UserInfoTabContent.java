/*
 * Shows the borrower details for one product. newInstance stores the product id in the fragment
 * arguments, and onActivityCreated reads it back and requests "index/detail.html" with it. The
 * "userBaseInfo" object in the response is parsed with Gson into RBorrowerInfoBean. Its fields are
 * then written into the view holder's text views, and switch statements turn the integer codes
 * into fixed labels.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.rd.app.bean.r.RBorrowerInfoBean;
import com.rd.app.bean.s.SProductDetailBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.yangjs.viewholder.User_info_layout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 借款人
 */
public class UserInfoTabContent extends BasicFragment<User_info_layout> {

    private RBorrowerInfoBean infoBean;
    private int id;
    private long uuid;


    /**
     * The id travels in the argument bundle under "id", so it can be read again when Android
     * recreates the fragment from its arguments.
     */
    public static UserInfoTabContent newInstance(int id) {
        UserInfoTabContent content = new UserInfoTabContent();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        content.setArguments(bundle);
        return content;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing "id" argument yields 0, and that 0 is then sent as the product id.
        id=getArguments().getInt("id",0);
        callHttp();

    }

    private void callHttp() {
        SProductDetailBean pbean=new SProductDetailBean();
        pbean.setId(id);
        // onData receives the response JSON; if the "userBaseInfo" key is absent, getJSONObject
        // throws a JSONException, which onData declares.
        NetUtils.send("index/detail.html",pbean,new EasyRequset((getActivity())) {
            @Override
            protected void onData(JSONObject json) throws JSONException {
                JSONObject jsonItem = json.getJSONObject("userBaseInfo");
                Gson gson = new Gson();
                RBorrowerInfoBean infoBean = gson.fromJson(jsonItem.toString(), RBorrowerInfoBean.class);

                getViewHolder().user_name.setText("张三");
                // The birthday timestamp is formatted by AppTools into a yyyy-MM-dd date string;
                // the age view shows that date, not a computed age.
                getViewHolder().age.setText(AppTools.timestampTotime(infoBean.getBirthday(),"yyyy-MM-dd"));
                // Only a status of 0 shows "无"; any other value, not just 1, shows "有". The house
                // status line below follows the same rule.
                getViewHolder().car_status.setText(infoBean.getCarStatus()==0?"无":"有");
                getViewHolder().house_status.setText(infoBean.getHouseStatus()==0?"无":"有");
                // Province and city are joined with no separator between them.
                getViewHolder().city.setText(infoBean.getProvince()+infoBean.getCity());
                // Education codes 1 to 9 each map to one label. Any other code sets no text, so
                // the view keeps whatever it showed before. The same holds for each switch that
                // follows.
                switch(infoBean.getEducation()){
                    case 1:
                        getViewHolder().education.setText("小学");
                        break;
                    case 2:
                        getViewHolder().education.setText("初中");
                        break;
                    case 3:
                        getViewHolder().education.setText("高中");
                        break;
                    case 4:
                        getViewHolder().education.setText("中专");
                        break;
                    case 5:
                        getViewHolder().education.setText("大专");
                        break;
                    case 6:
                        getViewHolder().education.setText("本科");
                        break;
                    case 7:
                        getViewHolder().education.setText("硕士");
                        break;
                    case 8:
                        getViewHolder().education.setText("博士");
                        break;
                    case 9:
                        getViewHolder().education.setText("其他");
                        break;
                }
                // Income codes 1 to 8 run from the lowest range to the highest; for example, code
                // 3 shows "5k-8k". A code outside 1 to 8 leaves the view unchanged.
                switch(infoBean.getMonthIncomeRange()){
                    case 1:
                        getViewHolder().income_range.setText("3k以下");
                        break;
                    case 2:
                        getViewHolder().income_range.setText("3K-5k");
                        break;
                    case 3:
                        getViewHolder().income_range.setText("5k-8k");
                        break;
                    case 4:
                        getViewHolder().income_range.setText("8k-10k");
                        break;
                    case 5:
                        getViewHolder().income_range.setText("10k-13k");
                        break;
                    case 6:
                        getViewHolder().income_range.setText("13k-15k");
                        break;
                    case 7:
                        getViewHolder().income_range.setText("15k-20k");
                        break;
                    case 8:
                        getViewHolder().income_range.setText("20k以上");
                        break;
                }
                // Marital status codes start at 0, unlike the other coded fields here, which start
                // at 1.
                switch (infoBean.getMaritalStatus()) {
                    case 0:
                        getViewHolder().marriage.setText("未婚");
                        break;
                    case 1:
                        getViewHolder().marriage.setText("已婚");
                        break;
                    case 2:
                        getViewHolder().marriage.setText("离异");
                        break;
                    case 3:
                        getViewHolder().marriage.setText("丧偶");
                        break;
                }
                // Work experience codes 1 to 4 map to year ranges; for example, code 2 shows
                // "3-5年".
                switch(infoBean.getWorkExperience()){
                    case 1:
                        getViewHolder().work_experience.setText("0-3年");
                        break;
                    case 2:
                        getViewHolder().work_experience.setText("3-5年");
                        break;
                    case 3:
                        getViewHolder().work_experience.setText("5-8年");
                        break;
                    case 4:
                        getViewHolder().work_experience.setText("8年以上");
                        break;
                }
            }
        });
    }

}
