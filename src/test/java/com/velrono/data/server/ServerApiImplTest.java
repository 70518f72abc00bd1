package com.velrono.data.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.response.CreateOrderRes;
import com.velrono.data.server.response.OrderDetailRes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubserver.StubServer;

public class ServerApiImplTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        DataApiFactory.a("tiku-test", "5.3.6", "test-app", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void createdOrderIsUnpaidAndShownOnlyToItsUser() {
        IServerApi api = DataApiFactory.getInstance().getOrderApi();

        CreateOrderRes created = api.createOrder("token-1", 12, "g1", 99.5, null, 0L, 0L, null, null)
                .toBlocking().single();
        assertTrue(created.isSuccessful());

        OrderDetailRes detail = api.getOrderDetail("token-1", created.data.buyOrderId).toBlocking().single();
        assertTrue(detail.isSuccessful());
        assertEquals(created.data.buyOrderCode, detail.data.buyOrderCode);
        assertTrue(detail.data.isUnPay());
        assertEquals(99.5, detail.data.money - detail.data.payed, 0.001);

        assertFalse(api.getOrderDetail("token-2", created.data.buyOrderId).toBlocking().single().isSuccessful());
    }
}
