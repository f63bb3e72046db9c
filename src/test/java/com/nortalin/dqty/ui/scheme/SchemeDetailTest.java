package com.nortalin.dqty.ui.scheme;

import android.content.Intent;
import android.os.Looper;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.ui.pay.PayOrderActivity;
import com.nortalin.dqty.ui.smoothList.PlanDetailsActivity;
import com.nortalin.dqty.util.SchemeUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Opening a scheme's detail. */
public class SchemeDetailTest extends AppTest {

    /** A bought scheme opened from a list goes on to PlanDetailsActivity, which shows its picks and analysis. */
    @Test
    public void boughtSchemeShowsItsContent() throws Exception {
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        SchemeBean scheme = new SchemeBean();
        scheme.setSchemeId("S50004");
        scheme.setPrice(18.0);
        scheme.setBuyThis(true);
        SchemeUtil.openScheme(caller, scheme, null);
        SchemeDetailActivity detail = next(caller, SchemeDetailActivity.class);
        waitUntil(detail::isFinishing);
        PlanDetailsActivity plan = next(detail, PlanDetailsActivity.class);
        waitForText(plan, "两队近期状态差距明显");
        assertTrue(texts(plan).contains("欧洲盘王"));

        // a scheme without analysis shows the rest, and its expert row leads on
        withShippedData("scheme/noContent", () -> {
            SchemeUtil.openScheme(caller, scheme, null);
            SchemeDetailActivity bare = next(caller, SchemeDetailActivity.class);
            waitUntil(bare::isFinishing);
            PlanDetailsActivity barePlan = next(bare, PlanDetailsActivity.class);
            waitForText(barePlan, "欧洲盘王");
            click(barePlan.findViewById(R.id.rl_experts));
            assertEquals(ProfessorDetailActivity.class.getName(), started(barePlan));
        });
    }

    /**
     * An unpaid scheme shows its expert, name, matches and price but not the picks; buying needs
     * login, then opens the payment. Code 5993 is asked again 3 times, 3 s apart, then shown, here
     * and on the plan details screen.
     */
    @Test
    public void unpaidSchemeShowsOnlyBuyAndNotReadyIsRetried() throws Exception {
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        SchemeDetailActivity[] detail = new SchemeDetailActivity[1];
        withData("scheme/unpaid", () -> {
            SchemeDetailActivity.start(caller, "S50004", false);
            detail[0] = next(caller, SchemeDetailActivity.class);
            waitForText(detail[0], "立即购买（18元）");
        });
        String seen = texts(detail[0]);
        assertTrue(seen, seen.contains("欧洲盘王") && seen.contains("英超红单回顾 利物浦主胜") && seen.contains("利物浦  VS  切尔西"));
        assertFalse(seen, seen.contains("两队近期状态差距明显") || seen.contains("胜 1.68"));
        assertFalse(detail[0].isFinishing());
        click(detail[0].findViewById(R.id.scheme_detail_buy));
        assertEquals("com.nortalin.dqty.ui.login.LoginActivity", started(detail[0]));
        login();
        click(detail[0].findViewById(R.id.scheme_detail_buy));
        assertEquals(PayOrderActivity.class.getName(), started(detail[0]));

        TestScheduler clock = new TestScheduler();
        AtomicInteger timers = new AtomicInteger();
        Scheduler counted = new Scheduler() {
            @Override
            public Worker createWorker() {
                // the retries' timers start on the main thread; the player's progress ticker,
                // started by a login, does not
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    timers.incrementAndGet();
                }
                return clock.createWorker();
            }
        };
        RxJavaHooks.setOnComputationScheduler(s -> counted);
        try {
            withData("scheme/wait", () -> {
                SchemeDetailActivity.start(caller, "S50004", false);
                SchemeDetailActivity waiting = next(caller, SchemeDetailActivity.class);
                for (int i = 1; i <= 3; i++) {
                    int n = i;
                    waitUntil(() -> timers.get() == n);
                    assertFalse(texts(waiting).contains("方案详情生成中"));
                    clock.advanceTimeBy(3, TimeUnit.SECONDS);
                }
                waitForText(waiting, "方案详情生成中，请稍后再试");
                assertEquals(3, timers.get());

                // the plan details screen waits the same way, on timers rather than the main thread
                timers.set(0);
                PlanDetailsActivity plan = Robolectric.buildActivity(PlanDetailsActivity.class,
                        new Intent(caller, PlanDetailsActivity.class).putExtra("SCHEME_ID", "S50004")).setup().get();
                for (int i = 1; i <= 3; i++) {
                    int n = i;
                    waitUntil(() -> timers.get() == n);
                    clock.advanceTimeBy(3, TimeUnit.SECONDS);
                }
                waitForText(plan, "方案详情生成中，请稍后再试");
                assertEquals(3, timers.get());
            });
        } finally {
            RxJavaHooks.setOnComputationScheduler(null);
        }
    }
}
