package net.ralrivel.crystal.modules.launcher.entity;

/**
 * 欢迎界面的Entity
 */

public class LauncherEntity {
}
