/*
 * Holds one red packet or coupon as serializable fields, with accessors interleaved among the
 * declarations. Times are boxed Longs that stay null when unset. The type is stored as a primitive
 * int but exposed as Integer. Display of amount depends on type: a "%" is appended for rate
 * coupons.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 红包实体
 */
public class RRedpacketBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * A String flag, compared by content rather than by reference.
	 */
	private String can_excharge;
	
	public String getCan_excharge() {
		return can_excharge;
	}

	public void setCan_excharge(String canExcharge) {
		can_excharge = canExcharge;
	}

	/**
	 * Returns a boxed Long that is null until set; unboxing it into a long throws
	 * NullPointerException.
	 */
	public Long getUse_time() {
		return use_time;
	}

	public void setUse_time(Long useTime) {
		use_time = useTime;
	}

	/**
	 * Declared after its accessors; Java allows fields anywhere in the class body.
	 */
	private Long use_time;
	
	private int id;
	private Long addtime;
	
	public Long getAddtime() {
		return addtime;
	}

	public void setAddtime(Long addtime) {
		this.addtime = addtime;
	}

	/**
	 * setId is declared apart from getId, which comes much later.
	 */
	public void setId(int id) {
		this.id = id;
	}

	//如果是红包，就是直接显示浮点数，如果是加息券，就要手动添加“%”号
	private int amount;

	private String name;
	/**未使用:10 已锁定:20 已使用:30 已过期：40*/
	private int status;
	private Long expired_time;
	//1.红包2.满减券3.加息券
	private int type;
	private int choose;
	
	private int valid_time;
	
	private int limitBorrowTime;
	
	private double limitTenderAmount;
	
	public int getValid_time() {
		return valid_time;
	}

	public void setValid_time(int validTime) {
		valid_time = validTime;
	}

	public int getLimitBorrowTime() {
		return limitBorrowTime;
	}

	public void setLimitBorrowTime(int limitBorrowTime) {
		this.limitBorrowTime = limitBorrowTime;
	}

	public double getLimitTenderAmount() {
		return limitTenderAmount;
	}

	public void setLimitTenderAmount(double limitTenderAmount) {
		this.limitTenderAmount = limitTenderAmount;
	}

	public int getId() {
		return id;
	}
	/**
	 * Returns the raw int; formatting by type is left to the caller.
	 */
	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	/**
	 * Null when never set, like the other Long time fields.
	 */
	public Long getExpired_time() {
		return expired_time;
	}
	public void setExpired_time(Long expired_time) {
		this.expired_time = expired_time;
	}
	/**
	 * Autoboxes the int field on return, so the result is never null.
	 */
	public Integer getType() {
		return type;
	}
	/**
	 * Unboxes the argument into the int field, so passing null throws NullPointerException.
	 */
	public void setType(Integer type) {
		this.type = type;
	}
	public int getChoose() {
		return choose;
	}
	public void setChoose(int choose) {
		this.choose = choose;
	}
	
}
