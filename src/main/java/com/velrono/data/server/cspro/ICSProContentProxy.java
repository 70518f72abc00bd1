package com.velrono.data.server.cspro;

public class ICSProContentProxy {
}
