/*
 * Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb), the step of the AgentWeb chain between
 * createAgentWeb() and go(url), which no registry here serves.
 */
package com.just.agentweb;

public class PreAgentWeb {

    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /**
     * 加载页面
     */
    public AgentWeb go(String url) {
        agentWeb.getWebView().loadUrl(url);
        return agentWeb;
    }
}
