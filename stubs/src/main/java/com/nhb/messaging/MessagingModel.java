// Stand-in for nhb-common's MessagingModel (nhb-common is served by no registry).
package com.nhb.messaging;

public enum MessagingModel {
    RPC
}
