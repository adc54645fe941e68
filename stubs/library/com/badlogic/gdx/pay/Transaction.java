// Stand-in for gdx-pay: a purchase the store reports. The billing stand-in reports none; a test may subclass it.
package com.badlogic.gdx.pay;

import java.util.Date;

public class Transaction {
    public String getIdentifier() { return null; }
    public boolean isPurchased() { return false; }
    public String getStoreName() { return null; }
    public String getOrderId() { return null; }
    public String getRequestId() { return null; }
    public String getUserId() { return null; }
    public Date getPurchaseTime() { return null; }
    public String getPurchaseText() { return null; }
    public int getPurchaseCost() { return 0; }
    public String getPurchaseCostCurrency() { return null; }
    public Date getReversalTime() { return null; }
    public String getReversalText() { return null; }
    public String getTransactionData() { return null; }
    public String getTransactionDataSignature() { return null; }
}
