package instant.loans.kenya;

import android.app.Activity;

public class LendActivityTest extends ScreenTest {

    @Override
    protected Class<? extends Activity> screen() {
        return LendActivity.class;
    }

    @Override
    protected String firstTitle() {
        return "Getting started";
    }

    @Override
    protected String adUnitId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }
}
