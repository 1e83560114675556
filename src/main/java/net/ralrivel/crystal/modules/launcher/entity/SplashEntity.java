package net.ralrivel.crystal.modules.launcher.entity;

/**
 * 欢迎页面的Entity
 */
public class SplashEntity{
}
