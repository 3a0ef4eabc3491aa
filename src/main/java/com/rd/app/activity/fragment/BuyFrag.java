/*
 * Drives the invest screen for one product. It reads the product passed in the hosting activity's
 * intent and fetches the user's investment context from the server on every resume. The typed
 * amount, the chosen red packet, the experience funds and the rate-up coupon are kept in fields. A
 * text watcher on the amount box recomputes projected earnings and clears the red packet and
 * coupon whenever the amount changes, and results from the picker screens set them again. The
 * submit button checks the amount against the server's limits, the balance and the bank-card
 * state, then opens the invest request in a web view, whose result leads to the success page.
 */
package com.rd.app.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.rd.app.activity.BankAct;
import com.rd.app.activity.InvestRedPacketAct;
import com.rd.app.activity.InvestSuccessAct;
import com.rd.app.activity.InvestUpRateAct;
import com.rd.app.activity.RechargeAct;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.bean.r.RExperienceBean;
import com.rd.app.bean.r.RProductDetailBean;
import com.rd.app.bean.r.RRedpacketBean;
import com.rd.app.bean.r.RToInvestBean;
import com.rd.app.bean.r.RUpRateBean;
import com.rd.app.bean.s.SDoInvestBean;
import com.rd.app.bean.s.SToInvestBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.core.view.self.popup.PayDialog;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Do_invest_layout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我要投资
 */
public class BuyFrag extends BasicFragment<Do_invest_layout> {

    /**
     * Product passed as the "obj" extra. It is read once in onActivityCreated and used by every
     * request and earnings calculation, so it must be present before initView runs.
     */
    private RProductDetailBean productDetailBean;
    /**
     * Parsed response from toInvest.html, replaced on each resume. It is null until the first
     * response arrives, which is why the submit handler checks it before any limit check.
     */
    private RToInvestBean bean;
    private String inputMoney;//输入的投资金额 输入框的金额
    /**
     * Example: 1000 typed with 200 of experience funds gives 1200. This is the principal passed to
     * AppTools.calculate for every earnings figure.
     */
    private double investActual;//输入的投资金额+体验金金额 实际投资金额
    /**
     * Example: 1000 typed with a 50 red packet gives 950. Submit compares it with the available
     * balance, and the success page receives it as "money".
     */
    private double payActual;//实际支付金额 输入的投资金额- 红包
    private Dialog dialog;

    /**
     * An empty string means nothing is chosen. doInvestHttp sends an empty redIds as null.
     */
    private String redIds = "",experienceIds = "";
    /**
     * Sums returned by the picker screens in the "sum" extra. Each is reset to zero when its
     * selection is cleared.
     */
    private int redpacketAmount, experienceAmount;
    private double upRate;
    /**
     * Zero means no coupon is chosen. The value is sent as is in the invest request.
     */
    private long uprateId;
    private PayDialog payDialog;
    private String dxPwd;

    private List<RRedpacketBean> redpacketList;
    private List<RExperienceBean> experiencList;
    private List<RUpRateBean> upRateList;

    /**
     * Request codes that onActivityResult switches on. Codes 100 and 102 are used when this
     * fragment opens the red packet and coupon pickers.
     */
    private static final int REQUESTCODE_REDPACKET = 100;
    private static final int REQUESTCODE_EXPERIENCE = 101;
    private static final int REQUESTCODE_UPRATE = 102;
    private static final int REQUESTCODE_MONEY_MORE_MORE_AUTHORIZE = 103;
    private static final int REQUESTCODE_MONEY_MORE_MORE_TRANSFER = 200;
    /**
     * Maximum number of digits the amount filter allows after the decimal point.
     */
    private static final int DECIMAL_DIGITS = 2;

    /**
     * True only until the first successful toInvest response. It is passed to EasyRequset and
     * gates setAprCompare, so the chart is sized once and later resumes refresh with false.
     */
    private boolean isShow = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        productDetailBean = (RProductDetailBean) getActivity().getIntent().getSerializableExtra("obj");

        setHeader(true, "投资", null);

        initView();
        setEdittext();
        setListener();
    }

    /**
     * Type 101 hides both the red packet row and the coupon row, and category 1 hides only the red
     * packet row. Other products keep the visibility set in the layout.
     */
    private void initView() {
        if (productDetailBean.getType() == 101) {//隐藏红包和加息券
            viewHolder.red_packet_item.setVisibility(View.GONE);
            viewHolder.up_rate_item.setVisibility(View.GONE);
        }
        if (productDetailBean.getCategory() == 1) {//无红包
            viewHolder.red_packet_item.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume means that coming back from the recharge, bank or picker
        // screens shows the current balance, limits and lists.
        callHttp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE_REDPACKET:
                if (resultCode == Activity.RESULT_OK) {
                    redIds = data.getStringExtra("ids");
                    // An empty "ids" extra means the user cleared the selection, so the sum falls
                    // back to zero and the label to the prompt text.
                    if (!redIds.equals("")) {
                        redpacketAmount = data.getIntExtra("sum", 0);
                        viewHolder.red_packet_amount_item.setVisibility(View.VISIBLE);
                        viewHolder.red_packet_amount_tv.setText(String.valueOf(redpacketAmount)+ getString(R.string.unit_yuan));
                    } else {
                        redpacketAmount = 0;
                        viewHolder.red_packet_amount_tv.setText(getString(R.string.please_choose));
                    }
                    inputMoney=viewHolder.input_amount_edit.getText().toString();
                    // The pay amount is rebuilt from the box. The red packet picker opens only
                    // with a non-empty amount, so the box holds a number here. Example: 1000 with
                    // a sum of 50 gives 950.
                    payActual=Double.parseDouble(inputMoney)-redpacketAmount;
                }
                break;
            case REQUESTCODE_EXPERIENCE:
                if (resultCode == Activity.RESULT_OK) {
                    experienceIds = data.getStringExtra("ids");
                    if (!experienceIds.equals("")) {
                        inputMoney = viewHolder.input_amount_edit.getText().toString();
                        experienceAmount = data.getIntExtra("sum", 0);
                        // An empty box counts as zero. Example: an empty box with 300 of
                        // experience funds gives investActual 300.
                        investActual = (TextUtils.isEmpty(inputMoney)?0: Double.parseDouble(inputMoney))+experienceAmount;
                        viewHolder.experience_amount_tv.setText(experienceAmount+"元");
                        // This uses the product's base rate only, so any coupon rate held in
                        // upRate is left out of this figure.
                        String earning = AppTools.calculate(productDetailBean.getApr(),
                                productDetailBean.getTime_limit(), String.valueOf(investActual),
                                productDetailBean.getStyle(), productDetailBean.getBorrow_time_type() == 1);
                        viewHolder.invest_tv_benefit.setText(earning);
                    }else {
                        experienceAmount = 0;
                        viewHolder.experience_amount_tv.setText(getString(R.string.please_choose));
                    }
                }
                break;
            case REQUESTCODE_UPRATE:
                if (resultCode == Activity.RESULT_OK) {
                    // An id of 0 means the coupon was cleared; 0 is also the default when the
                    // extra is absent.
                    uprateId = data.getLongExtra("id", 0);
                    if (uprateId!=0) {
                        upRate=data.getDoubleExtra("rate",0);
                        viewHolder.up_rate_amount_item.setVisibility(View.VISIBLE);
                        viewHolder.up_rate_amount_tv.setText(upRate+"%");
                    }else {
                        upRate=0;
                        viewHolder.up_rate_amount_tv.setText(getString(R.string.please_choose));
                    }
                    //项目预期利率
                    double newApr = Double.parseDouble(productDetailBean.getApr()) + upRate;
                    //重新计算预期收益
                    String earning = AppTools.calculate(String.valueOf(newApr),
                            productDetailBean.getTime_limit(), String.valueOf(investActual),
                            productDetailBean.getStyle(), productDetailBean.getBorrow_time_type() == 1);
                    viewHolder.invest_tv_benefit.setText(earning);
                    Log.i("BuyFrag","加息券id"+uprateId);
                }
                break;
            case REQUESTCODE_MONEY_MORE_MORE_AUTHORIZE:

                break;
        }

        // A RESULT_OK for request code 1 submits the investment through doInvestHttp.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            doInvestHttp();
        }

        //成功后进入投资成功页
        if (requestCode == 2 && resultCode == Activity.RESULT_OK){
            Intent i=new Intent();
            // payActual is the amount after the red packet, as last computed by the watcher or the
            // red packet branch.
            i.putExtra("money",String.valueOf(payActual));
            ActivityUtils.replace(getActivity(),InvestSuccessAct.class,i);
        }
    }

    /**
     * 点击事件
     */
    private void setListener() {
        // Checks run in order, and the first failure shows a toast and returns. The order is:
        // empty amount, missing response, directional password, minimum and remaining limits,
        // maximum, bank card, then balance. The request is built only when every check passes.
        viewHolder.pay_commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputMoney = viewHolder.input_amount_edit.getText().toString();
                if (TextUtils.isEmpty(inputMoney)) {
                    AppTools.toast("请输入投资金额");
                } else {// 投资金额判断
                    if (bean == null) {
                        AppTools.toast("数据获取失败，请检查网络");
                    } else {
                        // 定向密码判断
                        if ("1".equals(bean.getIs_directional())) {
                            dxPwd = viewHolder.buy_et_dxpwd.getText().toString();
                            if (TextUtils.isEmpty(dxPwd)) {
                                AppTools.toast("请输入定向密码");
                                return;
                            }
                        }
                        //剩余可投大于起投金额才去判断
                        if (Double.parseDouble(bean.getAccount_wait()) > Double
                                .parseDouble(bean.getLowest_account())) {


                            if (Double.parseDouble(inputMoney) < Double
                                    .parseDouble(bean.getLowest_account())) {
                                AppTools.toast("投资金额必须大于起投金额");
                                return;
                            }
                             if (Double.parseDouble(inputMoney) > Double.parseDouble(bean.getAccount_wait())){
                                 AppTools.toast("实际投资金额必须小于等于剩余可投金额");
                                 return;
                             }
                        }
                               /*剩余可投大于起投金额才去判断*/
                        if (Double.parseDouble(bean.getAccount_wait()) > Double
                                .parseDouble(bean.getLowest_account())) {



                            //实际投资金额=输入金额+体验金
                            if ((Double.parseDouble(inputMoney) + experienceAmount)
                                    < Double.parseDouble(bean.getLowest_account())) {
                                AppTools.toast("投资金额必须大于起投金额"
                                        + bean.getLowest_account() + "元");
                                return;
                            }

                            if (Double.parseDouble(inputMoney) + experienceAmount
                                    > Double.parseDouble(bean.getAccount_wait())){
                                AppTools.toast("实际投资金额必须小于等于剩余可投金额");
                                return;
                            }
                        }
                        //输入金额+体验金不得超过项目最高可投
                        if (Double.valueOf(bean.getMost_account()) != 0) {
                            if ((Double.parseDouble(inputMoney)+experienceAmount) > Double.valueOf(bean.getMost_account())) {
                                AppTools.toast("投资金额必须小于等于最高可投金额"+bean.getMost_account()+"元");
                                return;
                            }
                        }

                        //判断银行卡
                        if ((bean.getBank_num() <= 0)&&(Double.valueOf(bean.getUse_money()) <= 0)) {
                            // The dialog is kept in a field so its click handler can dismiss it
                            // after opening the next screen.
                            dialog = dia.getHintDialog(getActivity(), new View.OnClickListener() {
                                public void onClick(View v) {
                                    ActivityUtils.push(getActivity(), BankAct.class);
                                    dialog.dismiss();
                                }
                            }, "请先绑定银行卡", true);
                            dialog.show();

                            return;
                        }

                        //可用余额不足
                        if (payActual > Double.valueOf(bean.getUse_money())) {

                            dialog = dia.getHintDialog(getActivity(), new View.OnClickListener() {
                                public void onClick(View v) {
                                    ActivityUtils
                                            .push(getActivity(), RechargeAct.class);
                                    dialog.dismiss();
                                }
                            }, "可用余额不足，请先充值", true);
                            dialog.show();
                            return;
                        }

                        doInvestHttp();

                    }

                }

            }
        });
        viewHolder.red_packet_item.setOnClickListener(new View.OnClickListener() {

                                                          @Override
                                                          public void onClick(View v) {
                                                              // A tap does nothing when the server reported no red
                                                              // packets. Otherwise it sends the current selection,
                                                              // the typed amount as redMoney, the cached list and
                                                              // the server's timelimit to the picker.
                                                              if (bean.getRed_envelope_count()!=0) {
                                                                  String inputMoney = viewHolder.input_amount_edit.getText()
                                                                          .toString();

                                                                  if (TextUtils.isEmpty(inputMoney)) {
                                                                      AppTools.toast(getString(R.string.please_input_amount));
                                                                      return;
                                                                  } else {
                                                                      Intent intent = new Intent();
                                                                      intent.putExtra("from", 1);
                                                                      intent.putExtra("ids", redIds);
                                                                      intent.putExtra("redMoney",
                                                                              Double.parseDouble(inputMoney));
                                                                      // callHttp fills redpacketList whenever the red
                                                                      // packet count is non-zero, which this branch
                                                                      // already requires.
                                                                      intent.putExtra("list", (Serializable) redpacketList);
                                                                      intent.putExtra("timelimit", bean.getTimelimit());
                                                                      ActivityUtils.push(getActivity(),
                                                                              InvestRedPacketAct.class, intent,
                                                                              REQUESTCODE_REDPACKET);
                                                                  }
                                                              }

                                                          }
                                                      }
        );

        viewHolder.up_rate_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the red packet row, this row also rejects a typed zero.
                if (bean.getUp_rate_count() != 0) {
                    inputMoney = viewHolder.input_amount_edit.getText().toString();
                    if (TextUtils.isEmpty(inputMoney) || Double.parseDouble(inputMoney)==0) {
                        AppTools.toast(getString(R.string.please_input_amount));
                        return;
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("from", 1);//区分是从借款页面发起还是投资页面发起的
                        intent.putExtra("id", uprateId);
                        intent.putExtra("list", (Serializable) upRateList);
                        ActivityUtils.push(getActivity(), InvestUpRateAct.class, intent, REQUESTCODE_UPRATE);
                    }

                }

            }
        });

    }

    /**
     * 个人投标
     */
    private void doInvestHttp() {
        // Builds the request from the product id and uuid, the typed amount, the selections and
        // the session id from the toInvest response. It opens the request as a URL in
        // WebViewMarkAct with request code 2, which onActivityResult turns into the success page.
        SDoInvestBean sBean = new SDoInvestBean();
        sBean.setId(productDetailBean.getId());
        sBean.setUuid(productDetailBean.getUuid());
        if ("1".equals(bean.getIs_directional())) {
            // The directional password is Base64-encoded from its bytes in the platform default
            // charset. Output from Base64.DEFAULT ends with a newline.
            sBean.setPwd(Base64.encodeToString(dxPwd.getBytes(),Base64.DEFAULT));
        }
        // An empty box is sent as 0.0.
        sBean.setMoney(TextUtils.isEmpty(inputMoney) ? 0.0 : Double
                .parseDouble(inputMoney));
        // When no red packet is chosen, null is sent rather than an empty string.
        sBean.setRed_envelope_ids(redIds.equals("") ? null : redIds);
        sBean.setUp_rate_id(uprateId);
        sBean.setSession_id(bean.getSession_id());
        Intent intent = new Intent();
        intent.putExtra("title", "投标");
        intent.putExtra("url",
                NetUtils.setWebUrl("invest/doInvest.html", sBean));
        ActivityUtils.push(BuyFrag.this.getActivity(),
                WebViewMarkAct.class, intent, 2);
    }

    /**
     * 输入框input
     */
    private void setEdittext() {
        //小数点位数
        InputFilter lengthfilter = new InputFilter() {

            // Returning null keeps the typed text, and returning a shorter subsequence drops the
            // excess. Example for one typed character: with dest "12.3", typing "4" gives diff
            // 1+1-2=0 and is kept; with dest "12.34", typing "5" gives diff 1 and is trimmed to
            // nothing.
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                        Spanned dest, int dstart, int dend) {
                // 删除等特殊字符，直接返回
                if ("".equals(source.toString())) {
                    return null;
                }
                String dValue = dest.toString();
                // split drops trailing empty strings, so "12." gives one part, and the first digit
                // after the point always passes.
                String[] splitArray = dValue.split("\\.");
                // Only input after the point is limited; digits before it can always be typed.
                if (splitArray.length > 1 && dstart > dValue.indexOf('.')) {
                    String dotValue = splitArray[1];
                    int diff = dotValue.length() + 1 - DECIMAL_DIGITS;
                    if (diff > 0) {
                        return source.subSequence(start, end - diff);
                    }
                }
                return null;
            }
        };

        viewHolder.input_amount_edit.setFilters(new InputFilter[]{lengthfilter});
        // afterTextChanged runs for typing and also for setText calls, including the one in
        // callHttp and the clamp below.
        viewHolder.input_amount_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 单独的小数点按 "0." 处理, 插入后本方法以 "0." 再走一遍
                if (".".equals(s.toString())) {
                    s.insert(0, "0");
                    return;
                }
                //输入框改变，红包重置
                if(!redIds.equals("")){
                        redIds = "";
                        redpacketAmount = 0;
                        viewHolder.red_packet_amount_tv.setText(getString(R.string.please_choose));
                }
                //输入框改变，加息券重置
                if(uprateId!=0){
                    uprateId = 0;
                    	upRate = 0;
                        viewHolder.up_rate_amount_tv.setText(getString(R.string.please_choose));
                }

                // Experience funds survive edits and still count. An empty box leaves investActual
                // equal to experienceAmount and payActual at 0.
                if (TextUtils.isEmpty(s.toString())) {
                    investActual = experienceAmount;
                    payActual =0;
                } else {
                    investActual = (Double.parseDouble(s.toString())+experienceAmount);
                    double inputAmount = Double.parseDouble(s.toString());
                    // After the reset above, redpacketAmount is zero here, so payActual equals the
                    // typed amount until a red packet is chosen again.
                    payActual = (inputAmount-redpacketAmount);
                    // An amount above what remains is replaced by the remaining amount, and that
                    // setText runs this method again with the clamped value. Example: with 5000
                    // remaining, typing 6000 sets the box to 5000 with the cursor at the end.
                    if (inputAmount > Double.parseDouble(bean.getAccount_wait())) {
                        viewHolder.input_amount_edit.setText(bean.getAccount_wait());
                        viewHolder.input_amount_edit.setSelection(viewHolder.input_amount_edit.getText().length());
                    }
                }
                //项目预期利率
                String earning = AppTools.calculate(productDetailBean.getApr(),
                        productDetailBean.getTime_limit(), String.valueOf(investActual), productDetailBean.getStyle(),
                        productDetailBean.getBorrow_time_type() == 1);
                viewHolder.invest_tv_benefit.setText(earning);
                //国债年化利率
                String earningGz = AppTools.calculate(bean.getNational_rate(),
                        productDetailBean.getTime_limit(), String.valueOf(investActual), productDetailBean.getStyle(),
                        productDetailBean.getBorrow_time_type() == 1);
                //保本年化利率。
                String earningBb = AppTools.calculate(bean.getBb_rate(),
                        productDetailBean.getTime_limit(), String.valueOf(investActual), productDetailBean.getStyle(),
                        productDetailBean.getBorrow_time_type() == 1);
                viewHolder.buy_tv_gzapr.setText(earningGz+"元");
                viewHolder.buy_tv_bbapr.setText(earningBb+"元");
                viewHolder.buy_tv_yjsapr.setText(earning+"元");

            }
        });

    }

    /**
     * 投资界面包含的请求
     */
    private void callHttp() {
        // Fetches the investment context for the product. onData parses it into bean, then updates
        // the balance, remaining amount, hint, input lock, selection rows, cached lists and
        // password field.
        SToInvestBean sBean = new SToInvestBean();
        sBean.setId(productDetailBean.getId());
        sBean.setUuid(productDetailBean.getUuid());
        NetUtils.send("invest/toInvest.html", sBean, new EasyRequset(getActivity(),isShow) {

            @Override
            protected void onData(JSONObject data) throws JSONException {
                Gson gson = new Gson();
                // Later validations and the watcher read limits and rates from this replaced bean.
                bean = gson.fromJson(data.toString(), RToInvestBean.class);

                viewHolder.invest_remain.setText(AppTools.doubleFormat(bean
                        .getAccount_wait()));//剩余可投
                viewHolder.invest_tv_usemoney.setText(AppTools.doubleFormat(bean.getUse_money()));//可用余额
                viewHolder.input_amount_edit.setHint(
                        "请输入金额  " + bean.getLowest_account() + "元起投");//hint 起投金额
                // When the remaining amount is at or below the minimum, the field is locked and
                // filled with the whole remaining amount. setText also fires afterTextChanged,
                // which fills in the earnings and drops the chosen red packet and coupon, so a
                // refresh that finds the same amount leaves the field as it is.
                if (Double.parseDouble(bean.getAccount_wait()) <= Double
                        .parseDouble(bean.getLowest_account())) {
                    viewHolder.input_amount_edit.setEnabled(false);//不可输入
                    viewHolder.input_amount_edit.setFocusable(false);
                    viewHolder.input_amount_edit.setFocusableInTouchMode(false);
                    if (!viewHolder.input_amount_edit.getText().toString().equals(bean.getAccount_wait()))
                        viewHolder.input_amount_edit.setText(bean.getAccount_wait()+"");//剩余可投金额
                }

                //红包
                if (bean.getRed_envelope_count()==0) {
                    viewHolder.red_packet_label.setText("当前没有可使用红包");
                    viewHolder.red_packet_arrow.setVisibility(View.INVISIBLE);
                    viewHolder.red_packet_amount_tv.setVisibility(View.INVISIBLE);
                }
                //加息券
                if (bean.getUp_rate_count()==0) {
                    viewHolder.up_rate_label.setText("当前没有可使用加息券");
                    viewHolder.up_rate_arrow.setVisibility(View.INVISIBLE);
                    viewHolder.up_rate_amount_tv.setVisibility(View.INVISIBLE);
                }

                // Lists are rebuilt only when the count is non-zero. Otherwise they keep their
                // previous value, which is null before the first non-empty response.
                if (bean.getRed_envelope_count()!=0 ) {
                   JSONArray array=data.getJSONArray("red_package_list");
                    redpacketList=new ArrayList<>();
                    for (int i=0;i<array.length();i++) {
                        RRedpacketBean redpacket = gson.fromJson(array.get(i).toString(),RRedpacketBean.class);
                        redpacketList.add(redpacket);
                    }
                }

                if (bean.getExperience_count()!=0 ) {
                    JSONArray array=data.getJSONArray("experiences");
                    experiencList=new ArrayList<>();
                    for (int i=0;i<array.length();i++) {
                        RExperienceBean experience = gson.fromJson(array.get(i).toString(),RExperienceBean.class);
                        experiencList.add(experience);
                    }
                }
                if(bean.getUp_rate_count()!=0){
                    JSONArray array=data.getJSONArray("up_rate_list");
                    upRateList=new ArrayList<>();
                    for (int i=0;i<array.length();i++) {
                        RUpRateBean upRateBean = gson.fromJson(array.get(i).toString(),RUpRateBean.class);
                        upRateList.add(upRateBean);
                    }
                }

                // The password field is shown or hidden on every response, so it follows the
                // current directional flag.
                if ("1".equals(bean.getIs_directional())) {
                    viewHolder.buy_et_dxpwd.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.buy_et_dxpwd.setVisibility(View.GONE);
                }

                // The chart is sized on the first response only, and isShow stays false for every
                // later refresh.
                if (isShow){
                    setAprCompare();
                }
                isShow = false;

            }
        });
    }

    /**
     * 设置年化收益对比
     */
    private void setAprCompare(){
        // Resets the three earnings labels to 0 and sizes the three bars. The expected-rate bar is
        // always 96 dp tall, and the other two are scaled by their rate relative to the yjs rate.
        viewHolder.buy_tv_gzapr.setText("0元");
        viewHolder.buy_tv_bbapr.setText("0元");
        viewHolder.buy_tv_yjsapr.setText("0元");

        float density = AppTools.getDensity(getActivity());
    	double height_bg =  96*density;

    	// Example: at density 2 the base is 192 px, and a national rate of 3 against a yjs rate of
    	// 6 gives 96 px. Adding 0.5 before the int cast rounds to the nearest pixel.
    	double height_gz = Double.valueOf(bean.getNational_rate()) / Double.valueOf(bean.getYjs_rate()) * height_bg;//国债年化利率柱高
    	double height_bb = Double.valueOf(bean.getBb_rate()) /  Double.valueOf(bean.getYjs_rate()) * height_bg;//保本年化利率柱高
    	double height_yjs = height_bg;//预计年化利率柱高

    	RelativeLayout.LayoutParams lp_gz = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(0.5+height_gz));//国债年化利率
    	RelativeLayout.LayoutParams lp_bb = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(0.5+height_bb));//保本年化利率
    	RelativeLayout.LayoutParams lp_yjs = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(0.5+height_yjs));//预计年化利率

    	// Bottom alignment makes the bars grow upward from a shared baseline, so their heights
    	// compare directly.
    	lp_gz.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	lp_bb.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	lp_yjs.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

    	viewHolder.buy_view_gz.setLayoutParams(lp_gz);
    	viewHolder.buy_view_bb.setLayoutParams(lp_bb);
    	viewHolder.buy_view_yjs.setLayoutParams(lp_yjs);
    }



    /**
     * Stops the amount box from taking focus. Unlike the lock in callHttp, it leaves the view
     * enabled.
     */
    public void setEditTextUnEdit(){
        viewHolder.input_amount_edit.setFocusable(false);
        viewHolder.input_amount_edit.setFocusableInTouchMode(false);
    }
}
