// Stand-in for the MM purchase SDK's listener (a billing service that no registry serves).
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap info);

	void onQueryFinish(int code, HashMap info);

	void onUnsubscribeFinish(int code);
}
