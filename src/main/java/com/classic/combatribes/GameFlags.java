package com.classic.combatribes;

public final class GameFlags {
    public static boolean flag = false;
}
