package e.e.projects.unpublish;

import com.telvono.beprojects.viewer.repositories.ProjectsRepository;

import k.d3.h_2;
import k.e0;
import k.y2.u.k1;
import k.y2.u.t0;

import q.c.a.e_2;

import r.f_2;

@e0(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 1, 15})
public final class UnpublishCallbackProperty extends t0 {
    public UnpublishCallbackProperty(ProjectsRepository receiver) {
        super(receiver);
    }

    @Override
    public h_2 G0() {
        return k1.d(ProjectsRepository.class);
    }

    @Override
    public String I0() {
        return "getUnpublishCallback()Lretrofit2/Callback;";
    }

    @Override
    @e_2
    public Object get() {
        return ((ProjectsRepository) this.G1).unpublishCallback;
    }

    @Override
    public String getName() {
        return "unpublishCallback";
    }

    @Override
    public void set(@e_2 Object value) {
        ((ProjectsRepository) this.G1).unpublishCallback = (f_2) value;
    }
}
