/*
 * Stand-in for China Unicom's payment SDK result screen: see UnicomSMSResultActivity.
 */
package com.unicom.woopensmspayment;

public class UnicomSMSFaildActivity extends UnicomSMSResultActivity {

	public UnicomSMSFaildActivity() {
		super("unicom_pay_faild");
	}
}
