/*
 * Drives PayActivity against the stub server: plan cards change the price and the plan type, and
 * the pay buttons create orders. Each payment ends in a cancel toast, which waitUnpaid waits for
 * and then clears. orders() reads the server's private order map by reflection and reduces every
 * order to a short string. A guest's payment is sent through LoginActivity with a mark and resumes
 * after WeChat login.
 */
package so.dipan.sanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import so.dipan.sanba.activity.LoginActivity;
import so.dipan.sanba.activity.PayActivity;
import so.dipan.sanba.utils.MMKVUtils;
import so.dipan.sanba.wxapi.WXEntryActivity;
import stubserver.StubServer;

public class PayTest extends AppTestBase {

    private PayActivity pay;

    private String text(int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    private void waitUnpaid() {
        // The toast is cleared after each wait so that the next wait cannot match an old toast.
        waitUntil("the payment's answer", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** The server's orders: "kind uid plan money paid". */
    @SuppressWarnings("unchecked")
    private List<String> orders() throws ReflectiveOperationException {
        // Reads StubServer's private orders map, holding the server's monitor while the values are
        // copied.
        Field field = StubServer.class.getDeclaredField("orders");
        field.setAccessible(true);
        List<String> out = new ArrayList<>();
        synchronized (server) {
            for (JsonObject o : ((Map<String, JsonObject>) field.get(server)).values()) {
                // Stripping digits leaves only the kind of an order id, so an id such as WX1700
                // becomes WX.
                out.add(o.get("orderId").getAsString().replaceAll("\\d", "") + " " + o.get("uid").getAsString()
                        + " " + o.get("upType").getAsString() + " " + o.get("money").getAsString() + " " + o.get("paid"));
            }
        }
        return out;
    }

    @Test
    public void memberPicksAPlanAndPaysWithWeChatUnpaid() throws Exception {
        MMKVUtils.put("uid", "1001");
        pay = open(PayActivity.class, null);
        waitUntil("the user header", () -> text(R.id.nametext).equals("普通用户"));
        assertEquals("未开通 Plus", text(R.id.nametextcontent));
        // Before any card is clicked, this price is shown.
        assertEquals("¥49", text(R.id.radius_tv_1));

        // Choosing the first card turns its price black, another card's price white and its
        // background plusbg2.
        pay.findViewById(R.id.text1).performClick();
        TextView price = pay.findViewById(R.id.radius_tv_1);
        assertEquals(pay.getColor(R.color.black), price.getCurrentTextColor());
        assertEquals(pay.getColor(R.color.white), ((TextView) pay.findViewById(R.id.radius_tv_3)).getCurrentTextColor());
        assertEquals(pay.getColor(R.color.plusbg2), ((ColorDrawable) pay.findViewById(R.id.text1).getBackground()).getColor());
        assertEquals("¥49/月", text(R.id.yue_money));

        pay.findViewById(R.id.payButton).performClick();
        waitUnpaid();
        // An unpaid result starts no further activity.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(List.of("WX 1001 1 49 false"), orders());
    }

    @Test
    public void eachPlanCardSendsItsMoneyAndType() throws Exception {
        MMKVUtils.put("uid", "1002");
        pay = open(PayActivity.class, null);
        // The first payment uses the default plan, type 3 for 298, as the first expected order
        // shows.
        pay.findViewById(R.id.payButton2).performClick();
        waitUnpaid();
        int[] cards = {R.id.text1, R.id.centercard, R.id.centercard2};
        String[] months = {"¥49/月", "¥32/月", "终身会员买断! 无时间限制"};
        for (int i = 0; i < 3; i++) {
            pay.findViewById(cards[i]).performClick();
            assertEquals(months[i], text(R.id.yue_money));
            pay.findViewById(R.id.payButton2).performClick();
            waitUnpaid();
        }
        // Cards give type 1 for 49, type 2 for 98 and type 3 for 298.
        assertEquals(List.of("ALI 1002 3 298 false", "ALI 1002 1 49 false", "ALI 1002 2 98 false",
                "ALI 1002 3 298 false"), orders());
    }

    @Test
    public void guestPaymentGoesThroughLoginAndResumes() throws Exception {
        pay = open(PayActivity.class, null);
        assertEquals("游  客", text(R.id.nametext));
        pay.findViewById(R.id.payButton).performClick();
        Intent gate = shadowOf(pay).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        // The mark tells login to resume the WeChat payment once it succeeds.
        assertEquals("payByWx", gate.getStringExtra("mark"));
        // A guest creates no order before signing in.
        assertEquals(List.of(), orders());

        LoginActivity login = open(LoginActivity.class, gate);
        login.findViewById(R.id.btn_login).performClick();
        open(WXEntryActivity.class, shadowOf(login).getNextStartedActivity());
        waitUnpaid();
        assertEquals("微信用户", text(R.id.nametext));
        // The resumed order uses uid 1003 from login and the default plan.
        assertEquals(List.of("WX 1003 3 298 false"), orders());
    }
}
