package com.cyrirex.happyjewel.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResponseTest {

    @Test
    public void codeZeroGoesToOnSuccessAnyOtherToOnErrorShowWithItsMsg() {
        Result[] success = new Result[1];
        Response<Result> response = new Response<Result>(false, RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(Result result) {
                success[0] = result;
            }
        };
        Result refused = new Result();
        refused.code = 201;
        refused.msg = "验证码错误";
        response.onNext(refused);
        assertNull(success[0]);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        Result ok = new Result();
        response.onNext(ok);
        assertEquals(ok, success[0]);
    }
}
