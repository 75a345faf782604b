package com.baidu.frontia.api;

/**
 * Stand-in for the Baidu Frontia SDK's share content (what a share would post).
 */
public class FrontiaSocialShareContent {
}
