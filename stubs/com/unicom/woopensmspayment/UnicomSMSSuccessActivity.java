/*
 * Stand-in for China Unicom's payment SDK result screen: see UnicomSMSResultActivity.
 */
package com.unicom.woopensmspayment;

public class UnicomSMSSuccessActivity extends UnicomSMSResultActivity {

	public UnicomSMSSuccessActivity() {
		super("unicom_pay_success");
	}
}
