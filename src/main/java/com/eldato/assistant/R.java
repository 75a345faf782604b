package com.eldato.assistant;

public final class R {
}
