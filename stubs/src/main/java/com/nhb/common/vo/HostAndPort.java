// Stand-in for nhb-common's HostAndPort (nhb-common is served by no registry).
package com.nhb.common.vo;

public class HostAndPort {

    private final String host;
    private final int port;

    public HostAndPort(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
