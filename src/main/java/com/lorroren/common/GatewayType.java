/*
 * Names the two transports a Lagen2Activity can be built for: HTTP and RABBITMQ.
 */
package com.lorroren.common;

public enum GatewayType {
    HTTP, RABBITMQ
}
