package com.rd.app.activity;

import com.rd.app.activity.fragment.TradeRecordDetailFrag;

/**
 * 交易记录 (投资 / 回款 / 充值提现 / 自动投标 / 资金流水, 由 item_id 区分)
 * 
 */
public class TradeRecordDetailAct extends
	BasicFragmentActivity<TradeRecordDetailFrag> {

}
