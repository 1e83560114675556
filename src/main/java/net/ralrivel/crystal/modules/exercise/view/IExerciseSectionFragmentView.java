/*
 * View contract for one section, receiving live happy-point figures in one call: rates, work
 * counts for the ABC, consolidation and up parts, and their finished flags.
 */
package net.ralrivel.crystal.modules.exercise.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 练习模块-每个板块
 *          view
 */
public interface IExerciseSectionFragmentView extends IAeduMvpView {

    void setRealTimeHappyPoint(int happyRate, int abcWorkCount, int abcRate,
                               Boolean finishConsolidata,Boolean finishAllBasis,int consolidataWorkCount,int upWorkCount,
                               int consolidataRate,int upRate,Boolean upAllFinished);
}
