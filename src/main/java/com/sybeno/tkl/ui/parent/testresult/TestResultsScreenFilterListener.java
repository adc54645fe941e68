package com.sybeno.tkl.ui.parent.testresult;

import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.testresult.GameWithResult;

public interface TestResultsScreenFilterListener {
    /**
     * A null category or game means results of all categories or games are shown.
     */
    void onChange(Category category, GameWithResult game);

    void onClose();

    void onBuyNowClicked();
}
