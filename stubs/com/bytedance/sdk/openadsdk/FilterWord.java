/*
 * Stand-in for the Pangle (穿山甲) ad SDK's FilterWord (a dislike reason), which no registry here
 * serves. The stand-in ads carry no filter words, so the app only uses it as a list's type.
 */
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
