package com.quarizo.oskzay.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.baseview.ResponseHandler;
import com.quarizo.oskzay.model.townshipslist.TownShipDetailsItem;
import com.quarizo.oskzay.model.townshipslist.TownShipListResponse;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkingTest {

    public static class Subscriber {
        TownShipListResponse townships;

        public void onEvent(TownShipListResponse response) {
            townships = response;
        }
    }

    private final Subscriber subscriber = new Subscriber();

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(subscriber);
    }

    @Test
    public void aCustomCBCallReachesItsSubscriberWithTheServersTownships() {
        EventBus.getDefault().register(subscriber);
        RetroClient.getApi().getTownshipList("mm").enqueue(new CustomCB<>());
        TestServer.waitFor(() -> subscriber.townships != null);

        assertEquals(200, subscriber.townships.getStatusCode());
        List<String> names = new ArrayList<>();
        for (TownShipDetailsItem item : subscriber.townships.getTownShipDetails()) names.add(item.getCityName());
        // the Myanmar names of the townships the shop delivers to, not the one it doesn't
        assertEquals(List.of("ကမာရွတ်", "စမ်းချောင်း", "ဗဟန်း"), names);
        assertEquals("8000", subscriber.townships.getTownShipDetails().get(1).getMinOrderValue());
    }

    @Test
    public void aFailedCallReachesTheBrokersHandlerAsAnErrorBody() {
        final Object[] seen = new Object[2];
        ResponseHandler handler = new ResponseHandler() {
            @Override
            public void onSuccess(Object body, int api) {
                seen[0] = "success";
            }

            @Override
            public void onErrorBody(Object errorBody, int api) {
                seen[0] = errorBody;
                seen[1] = api;
            }

            @Override
            public void onFailure(String message) {
                seen[0] = message;
            }
        };
        new ApiBroker(handler).categoryFilter(7, 99999);
        TestServer.waitFor(() -> seen[0] != null);

        assertTrue(seen[0] instanceof ResponseBody);
        assertEquals(7, seen[1]);
    }

    @Test
    public void anEmptyAnswerReachesTheCallerAsNoBody() throws Exception {
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        try {
            String url = "http://localhost:" + empty.getAddress().getPort() + "/";
            Response<JsonObject> answer = RetroClient.getDynamicUrlApi(url).getUrl(new HashMap<>()).execute();
            assertEquals(200, answer.code());
            assertNull(answer.body());
        } finally {
            empty.stop(0);
        }
    }
}
