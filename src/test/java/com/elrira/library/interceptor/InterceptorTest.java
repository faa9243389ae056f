/*
 * Tests the request and response interceptors through a real `OkHttpClient`. A second interceptor
 * stands in for the network, capturing the rewritten request and answering with canned bodies.
 * Requests should come out as POST forms with validation fields appended, or as AES cipher text
 * only. An expired token should be renewed and the call repeated, and replies that are not cipher
 * text should pass through unchanged.
 */
package com.elrira.library.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Base64;

import app.teacher.code.TestSupport;
import app.teacher.code.datasource.UserRepository;

import com.elrira.library.network.AesCipher;
import com.elrira.library.network.NetworkException;
import com.elrira.library.network.RequestBodyUtil;
import com.elrira.library.utils.SharedPrefs;

import io.reactivex.observers.TestObserver;

import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterceptorTest {

    /** Runs a form GET through the interceptor and returns the request that reached the network. */
    private static Request sent(Interceptor interceptor, FormBody form) throws Exception {
        // A one-slot array, because the lambda can only capture an effectively final local and
        // still needs to hand the request back.
        final Request[] seen = new Request[1];
        // Interceptors run in the order added, so this one sees the request after the interceptor
        // under test has rewritten it.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(chain -> {
            seen[0] = chain.request();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":1}")).build();
        }).build();
        Request.Builder request = new Request.Builder().url("https://teacher-api.dev.example/x");
        // A null form builds a plain GET; the interceptor still turns it into a POST with a body.
        client.newCall(form == null ? request.build() : request.post(form).build()).execute().close();
        return seen[0];
    }

    @Test
    public void formInterceptorPostsTheFormWithTheValidationFields() throws Exception {
        Request request = sent(new FormValidateInterceptor(), new FormBody.Builder().add("a", "1").build());
        assertEquals("POST", request.method());
        String body = RequestBodyUtil.bodyToString(request.body());
        // The original fields come first, then the validation fields starting with `validate_ts`,
        // and the body ends with `OSType=android`.
        assertTrue(body, body.startsWith("a=1&validate_ts="));
        assertTrue(body, body.endsWith("&OSType=android"));
        // an empty GET gets no leading separator
        assertTrue(RequestBodyUtil.bodyToString(sent(new FormValidateInterceptor(), null).body()).startsWith("validate_ts="));
    }

    @Test
    public void encryptedFormSendsOnlyTheCipherText() throws Exception {
        String body = RequestBodyUtil.bodyToString(sent(new EncryptedFormInterceptor(), new FormBody.Builder().add("a", "1").build()).body());
        // The only fields are `d`, holding the cipher text, and `p=an`.
        assertTrue(body, body.startsWith("d=") && body.endsWith("&p=an"));
        // Example: for "d=X&p=an", cutting 2 characters from the front ("d=") and 5 from the end
        // ("&p=an") leaves X.
        String cipher = body.substring(2, body.length() - 5);
        String plain = new String(AesCipher.decryptBytes(Base64.decode(cipher, Base64.NO_WRAP), AesCipher.encryptKey), StandardCharsets.UTF_8);
        // Before encryption the form carried the original field, the validation fields and a
        // trailing `sk` field.
        assertTrue(plain, plain.startsWith("a=1&validate_ts=") && plain.endsWith("&sk=" + AesCipher.SECRET_KEY));
    }

    @Test
    public void expiredTokenIsRenewedWithTheDtokenAndTheCallRepeated() throws Exception {
        TestSupport.login("13800000000");
        UserRepository repository = UserRepository.getInstance();

        SharedPrefs.put("token", "expired");
        // Code 1 with a token that was deliberately expired shows that the interceptor renewed it
        // and repeated the call.
        assertEquals(1, TestSupport.first(repository.refreshUserInfo()).code);
        assertNotEquals("expired", SharedPrefs.get("token", ""));

        // without a valid dtoken the renewal fails and the call ends in a NetworkException
        SharedPrefs.put("token", "expired");
        // A wrong dtoken makes the renewal itself fail.
        SharedPrefs.put("dtoken", "wrong");
        TestObserver<?> observer = repository.refreshUserInfo().test();
        TestSupport.waitFor(() -> observer.errorCount() + observer.valueCount() > 0);
        // An explicit `fail` gives a clear message when the call succeeds instead of erroring.
        if (observer.errorCount() == 0) {
            fail("expected a NetworkException");
        }
        observer.assertError(NetworkException.class);
    }

    @Test
    public void anAnswerThatIsNotCipherTextIsPassedOnAsItCame() throws Exception {
        // Plain-text error words are not valid cipher text, so both must come back byte for byte.
        for (String plain : new String[]{"Unauthorized", "Forbidden"}) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TokenRetryDecodeInterceptor()).addInterceptor(chain ->
                    new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("text/plain"), plain)).build()).build();
            try (Response response = client.newCall(new Request.Builder().url("https://teacher-api.dev.example/x").build()).execute()) {
                assertEquals(plain, response.body().string());
            }
        }
    }

    @Test
    public void anEncryptedAnswerToTheRetriedCallIsDecryptedToo() throws Exception {
        TestSupport.login("13800000000");
        // the first call answers token expired, the one retried with the renewed token answers success, both encrypted
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TokenRetryDecodeInterceptor()).addInterceptor(chain -> {
            // The first call carries no Cookie and gets code -13; the repeat carries the renewed
            // token as a Cookie and gets code 1.
            String plain = chain.request().header("Cookie") == null ? "{\"code\":-13}" : "{\"code\":1}";
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), AesCipher.encryptToBase64(plain))).build();
        }).build();
        try (Response response = client.newCall(new Request.Builder().url("https://teacher-api.dev.example/x").build()).execute()) {
            // The repeated call's encrypted reply is decrypted too, not only the first one.
            assertEquals("{\"code\":1}", response.body().string());
        }
    }
}
